/*
 * Shows today's impression, click and referral counts from the default shared preferences, with an
 * AdMob banner and interstitial whose unit ids come from AppConfig as filled by the splash screen.
 * onCreate starts both ad loads, shows the counters, then may zero them based on the stored
 * date_time and the current time, and finally wires the earn image. The earn image leads to
 * Spinorwin_Earn_Book, after the interstitial when one is loaded. The lifecycle overrides pass
 * destroy, pause and resume on to the banner.
 */
package digital.earnmoney.spin.win;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import unnamed.BaseActivity;
import unnamed.AppConfig;
import unnamed.AdListener;
import unnamed.AdRequest;
import unnamed.AdSize;
import unnamed.AdView;
import unnamed.InterstitialAd;

public class Spinorwin_TaskBook extends BaseActivity {
    public TextView imprToday, clickToday, referalToday;
    SharedPreferences.Editor editor;
    SharedPreferences pre;
    ImageView earn;
    private AdView adView;
    InterstitialAd interstitialAd;

    /**
     * Each call creates a new InterstitialAd, replaces the field and starts loading with the id
     * the splash stored from admob_init. The earn click checks isLoaded on whichever object is
     * current.
     */
    private void loadInterstitialAd() {
        // Prepare the Interstitial Ad
        interstitialAd = new InterstitialAd(Spinorwin_TaskBook.this);
        interstitialAd.setAdUnitId(AppConfig.admobInterstitialId);
        // Prepare an Interstitial Ad Request
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("7C0C1D9981A4240BF48AEA6884AE763F") // Test device.
                .build();
        interstitialAd.loadAd(adRequest);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spinorwin_taskbook);
        //Prepare the Interstitial Ad
        loadInterstitialAd();
        adView = new AdView(this);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.adView);
        adContainer.addView(adView);
        // Banner id from AppConfig, filled by the splash from admob_banner.
        adView.setAdUnitId(AppConfig.admobBannerId);
        adView.setAdSize(AdSize.BANNER);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Made visible from onAdLoaded, so the banner shows once an ad has been received.
                adView.setVisibility(View.VISIBLE);
            }
        });
        adView.loadAd(adRequest);
        // One editor is reused by every reset block, and each block ends with commit(), which
        // writes synchronously.
        pre = android.preference.PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        editor = pre.edit();

        imprToday = (TextView) findViewById(R.id.impr_today);
        clickToday = (TextView) findViewById(R.id.click_today);
        referalToday = (TextView) findViewById(R.id.referal_today);
        // The counters are shown before any reset below, so a reset in this run appears only the
        // next time the screen is opened.
        imprToday.setText(String.valueOf(pre.getInt("impr_today", 0)));
        clickToday.setText(String.valueOf(pre.getInt("click_today", 0)));
        referalToday.setText(String.valueOf(pre.getInt("referal_today", 0)));


        // The HH:mm string feeds the fixed-time reset further down. The second string splits into
        // a yyyyMMdd day part and an HHmmss time part, compared as integers where 120000 is noon,
        // so 14:30:05 becomes 143005.
        String currentHourMinute = new SimpleDateFormat("HH:mm").format(Calendar.getInstance().getTime());
        String currentDateTime = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String[] splitCurrent = currentDateTime.split("_");
        // If date_time is absent, the all-zero default gives a day part unlike today's and a
        // stored time of 0. That takes the last branch with time 120000, so the counters reset.
        String storedDateTime = pre.getString("date_time", "00000000_000000");
        String[] split = storedDateTime.split("_");
        // Reset the daily counters once the stored time window has passed
        if (!split[0].equals(splitCurrent[0])) {
            // Different day, stored time after noon: reset once the current time passes the stored
            // time minus twelve hours. For stored 150000 and now 040000, 40000 > 30000 gives a
            // reset, while now 020000 does not.
            if (Integer.parseInt(split[1]) > 120000) {
                if (Integer.parseInt(splitCurrent[1]) > (Integer.parseInt(split[1]) - 120000)) {
                    editor.putInt("positionads", 0);
                    editor.putInt("positionbook", 0);
                    editor.putInt("impr_today", 0);
                    editor.putInt("click_today", 0);
                    editor.putInt("referal_today", 0);
                    editor.commit();
                }
            } else if (Integer.parseInt(split[1]) > 120000) {
                if (Integer.parseInt(splitCurrent[1]) > Integer.parseInt(split[1])) {
                    editor.putInt("positionads", 0);
                    editor.putInt("positionbook", 0);
                    editor.putInt("impr_today", 0);
                    editor.putInt("click_today", 0);
                    editor.putInt("referal_today", 0);
                    editor.commit();
                }
            } else {
                // Different day, stored time at or before noon: reset once the current time,
                // counted from the stored day (+ 240000), reaches the stored time plus twelve
                // hours (>=), which it always has on a later day.
                int time;
                if (Integer.parseInt(split[1]) != 0) {
                    time = Integer.parseInt(split[1]) + 120000;
                } else {
                    time = 120000;
                }

                if (Integer.parseInt(splitCurrent[1]) + 240000 >= time) {
                    editor.putInt("positionads", 0);
                    editor.putInt("positionbook", 0);
                    editor.putInt("impr_today", 0);
                    editor.putInt("click_today", 0);
                    editor.putInt("referal_today", 0);
                    editor.commit();
                }
            }
        } else {
            // Same day, stored time at or before noon: reset once the current time passes the
            // stored time plus twelve hours. Stored 090000 gives 210000, so a visit at 213000
            // resets. A same-day stored time after noon never resets here.
            if (Integer.parseInt(split[1]) <= 120000) {
                int time;
                if (Integer.parseInt(split[1]) != 0) {
                    time = Integer.parseInt(split[1]) + 120000;
                } else {
                    time = 120000;
                }

                if (Integer.parseInt(splitCurrent[1]) > time) {
                    editor.putInt("positionads", 0);
                    editor.putInt("positionbook", 0);
                    editor.putInt("impr_today", 0);
                    editor.putInt("click_today", 0);
                    editor.putInt("referal_today", 0);
                    editor.commit();
                }
            }
        }

        // Apart from date_time, opening the screen during the minute 00:00, 08:00 or 16:00 also
        // zeroes every counter.
        if (currentHourMinute.equals("00:00") || currentHourMinute.equals("08:00") || currentHourMinute.equals("16:00")) {
            editor.putInt("positionads", 0);
            editor.putInt("positionbook", 0);
            editor.putInt("impr_today", 0);
            editor.putInt("click_today", 0);
            editor.putInt("referal_today", 0);
            editor.commit();
        }

        earn = (ImageView) findViewById(R.id.earn);
        earn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isLoaded is false until the current load completes, and in that case the click
                // moves on without the ad.
                if (interstitialAd.isLoaded()) {
                    // Listen to the ad callback methods
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();

                            // Load another interstitial ad.
                            loadInterstitialAd();

                            // A fresh interstitial has just replaced the field, then Earn_Book
                            // opens and this screen finishes.
                            Intent intent = new Intent(Spinorwin_TaskBook.this, Spinorwin_Earn_Book.class);
                            startActivity(intent);
                            finish();
                        }
                    });

                    // Show the Interstitial Ad otherwise proceed to the next screen.
                    interstitialAd.show();
                } else {
                    Intent intent = new Intent(Spinorwin_TaskBook.this, Spinorwin_Earn_Book.class);
                    startActivity(intent);
                    finish();
                }
            }
        });


    }

    @Override
    public void onDestroy() {
        // Banner lifecycle: destroy frees the banner, and pause and resume below follow the
        // activity's own pause and resume.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
