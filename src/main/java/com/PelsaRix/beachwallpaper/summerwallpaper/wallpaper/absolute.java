/*
 * Shows a full-screen screen with one white 20sp message centred on it, taken from the launching
 * intent's "originated" extra. It also copies the "turkey" preference into "inbound" in the "faiz"
 * preferences. If the "paving" extra is a positive number of milliseconds, a one-shot timer
 * finishes the activity after that delay with RESULT_OK. The result intent carries an empty-string
 * extra whose key is the stored "harassment" value.
 */
package com.PelsaRix.beachwallpaper.summerwallpaper.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class absolute extends Activity {
    SharedPreferences prefs;
    /**
     * Preference value read once in onCreate and used later as the extra key in the timer's
     * result; it is "" when nothing is stored.
     */
    String returnKey;
    long durationMs;
    String message;
    Bundle extras;
    CountDownTimer timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without extras the timer is skipped (duration 0) and the text is empty. With extras but
        // no "paving" key, Bundle.getLong yields 0, which also skips the timer.
        extras = getIntent().getExtras();
        if (extras == null) {
            durationMs = 0L;
            message = "";
        } else {
            durationMs = extras.getLong("paving");
            message = extras.getString("originated");
        }
        prefs = getSharedPreferences("faiz", Context.MODE_PRIVATE);
        returnKey = prefs.getString("harassment", "");
        // Setting "inbound" to the "turkey" value is what lets ekaaksha.onResume recognise a
        // return from this screen as its preAdInbound case.
        prefs.edit().putString("inbound", prefs.getString("turkey", "")).apply();
        // Window features must be requested before setContentView, so these two calls come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        RelativeLayout layout = new RelativeLayout(this);
        TextView text = new TextView(this);
        layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        text.setText(message);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0F);
        text.setTextColor(Color.WHITE);

        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        layout.addView(text, textParams);
        setContentView(layout);

        if (durationMs > 0L) {
            // The tick interval equals the whole duration and onTick is empty, so only onFinish
            // matters.
            timer = new CountDownTimer(durationMs, durationMs) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    Intent result = new Intent();
                    result.putExtra(returnKey, "");
                    absolute.this.setResult(RESULT_OK, result);
                    absolute.this.finish();
                }
            }.start();
        }
    }

    @Override
    protected void onDestroy() {
        // timer stays null when durationMs was not positive. Cancelling here stops onFinish from
        // calling setResult and finish on a destroyed activity.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
