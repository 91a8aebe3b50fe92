package com.obtenia.shopping.splash;

import android.content.Intent;

import com.obtenia.shopping.AppTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class SplashActivityTest extends AppTestBase {

    @Test
    public void newUserIsSentToCountryChoice() {
        launch(SplashActivity.class, new Intent(app, SplashActivity.class));
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        assertNotNull(next[0]);
        assertEquals(CountrySelectActivity.class.getName(), next[0].getComponent().getClassName());
    }
}
