package country;

import android.content.Intent;
import android.view.View;

import com.obtenia.shopping.container.ContainerActivity;
import com.obtenia.shopping.splash.CountrySelectActivity;
import com.obtenia.shopping.utils.GlobalClass;

/**
 * A country row of the first-run country screen: 0 Turkey, 1 Germany. The country decides the
 * app's language (tr or de), which is stored in the session; then the main screen opens, where a
 * guest browses until an action asks for the log-in, as the splash routes a returning guest.
 */
public final class CountrySelectClickListener implements View.OnClickListener {
    public final int country;
    public final CountrySelectActivity activity;

    public CountrySelectClickListener(CountrySelectActivity activity, int country) {
        this.country = country;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String language = country == 1 ? "de" : "tr";
        activity.session.setLanguage(language);
        GlobalClass.getInstance().languageCode = language;
        activity.startActivity(new Intent(activity, ContainerActivity.class));
        activity.finish();
    }
}
