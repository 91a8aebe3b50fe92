package app.card;

/**
 * Stands in for the card-payment SDK's card-type lookup, which no registry serves: the gateway's
 * CardType is read from the card number's leading digits, and it also starts a stored card's
 * generated name ("VISA *4242"). A number of no known type gives "", which the requests refuse.
 */
public final class CardType {

    private CardType() {
    }

    public static String of(String pan) {
        if (pan.matches("4\\d*")) {
            return "VISA";
        }
        if (pan.matches("(5[1-5]|2[2-7])\\d*")) {
            return "MASTERCARD";
        }
        if (pan.matches("(50|5[6-9]|6)\\d*")) {
            return "MAESTRO";
        }
        if (pan.matches("3[47]\\d*")) {
            return "AMEX";
        }
        return "";
    }
}
