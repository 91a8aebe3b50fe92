/*
 * Stand-in for CardForm's pay-button listener type (com.craftman.cardform, JCenter only, not served
 * here). Own code. The form keeps the listener; its pay handler (app.base.ClickHandler kind 2)
 * checks the card and reads the listener's owner to send it, so no method is called on it.
 */
package com.craftman.cardform;

/**
 * The object the app hands to {@link CardForm#setPayBtnClickListner}.
 */
public interface OnPayBtnClickListner {
}
