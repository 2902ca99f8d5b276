/*
 * Runs the launch screen. It checks for a network, reads a chain of remote config values into the
 * static AppConfig fields, and compares the remote version code with the installed one. It then
 * either shows an update prompt or waits and routes the user on. onCreate prepares the
 * preferences, starts loading an interstitial and gets the RemoteConfig instance, and onResume
 * starts the whole read chain anew each time the screen resumes. Being offline, or any config read
 * error, ends in the retry dialog, which restarts this activity. After the delay, a stored mobile
 * preference decides between the dashboard, behind the interstitial when one is loaded, and the
 * guide screen.
 */
package digital.earnmoney.spin.win;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import unnamed.AdInitializer;
import unnamed.ConfigValue;
import unnamed.ConfigError;
import unnamed.RemoteConfig;
import unnamed.ConfigListener;
import unnamed.AppConfig;

/**
 * Nested anonymous listeners in onResume reach these fields through the outer instance. Each route
 * to the dashboard, the guide or a fresh splash calls finish() right after startActivity, so the
 * old splash does not stay beneath the next screen.
 */
public class Spinorwin_Splash extends Activity {
    /**
     * Set only on the up-to-date check inside the last config callback, where its versionCode is
     * the installed version compared with the remote one.
     */
    PackageInfo packageInfo;
    /**
     * Wait in milliseconds before routing when no update is needed, so 2000 gives a two-second
     * splash. It is static and not final, so one value is shared by every instance and could be
     * changed at run time.
     */
    private static int SPLASH_DELAY_MILLIS = 2000;
    /**
     * Default shared preferences, read in this class only for the mobile key that picks between
     * the dashboard and the guide.
     */
    SharedPreferences pre;
    private RemoteConfig rc;
    /**
     * Interstitial offered on the dashboard route. It is created and loaded in onCreate and
     * released in onDestroy.
     */
    private InterstitialAd interstitialAd;

    /**
     * Returns true only when there is an active network and it reports connected. With no active
     * network getActiveNetworkInfo gives null, which counts as offline and makes onResume show the
     * retry dialog instead of reading any key.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo n = cm.getActiveNetworkInfo();
        return (n != null && n.isConnected());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spinorwin_splash);

        // Must be set in onCreate, before onResume can start the chain, because the delayed
        // routing step reads the mobile key from it.
        pre = android.preference.PreferenceManager.getDefaultSharedPreferences(getBaseContext());

        // The ad unit id is read here, before onResume's chain stores the fb_init value. This ad
        // therefore uses whatever AppConfig.fbInterstitialId held when the screen was created, and
        // a value fetched in this run takes effect on the next creation in the same process.
        interstitialAd = new InterstitialAd(Spinorwin_Splash.this, AppConfig.fbInterstitialId);
        // Loading starts at creation. The delayed step later checks isAdLoaded and skips the ad if
        // loading has not finished by then.
        interstitialAd.loadAd();
        AdInitializer.initialize(Spinorwin_Splash.this);
        // Shared handle that every listener in onResume uses to open the next key.
        rc = RemoteConfig.getInstance();

    }

    /**
     * The error dialog with its retry button, shown when offline or when a remote config value
     * can't be read.
     */
    private void showRetryDialog() {
        // Called from every failure point: being offline in onResume, and each onError in the
        // config chain, including the link_url read.
        final Dialog dialog = new Dialog(Spinorwin_Splash.this, R.style.NewDialog);
        dialog.setContentView(R.layout.spinorwin_dialog_error);
        dialog.show();
        TextView retry = (TextView) dialog.findViewById(R.id.retry);
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry starts a fresh copy of this splash and finishes the current one. The new
                // instance repeats onCreate and onResume, including the ad load, the network check
                // and the whole config chain from main_url.
                Intent intent = new Intent(Spinorwin_Splash.this, Spinorwin_Splash.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Frees the interstitial created in onCreate before the activity goes away. It is skipped
        // when the field was never set.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This check runs on every resume, not only the first. Coming back to this screen, for
        // example after the update dialog opens the store page, checks the network again and reads
        // every key again.
        if (isNetworkAvailable()) {
            // Each listener registers the next one, so values are stored in a fixed order:
            // main_url, fb_Native, fb_init, admob_app_id, admob_init, admob_banner, versioncode.
            // A failure at any key ends the chain there with the retry dialog, and no later key
            // is read.
            rc.node("main_url").addListener(new ConfigListener() {
                @Override
                public void onValue(ConfigValue configValue) {
                    // Every key is read as a String. Each value is stored in AppConfig before the
                    // next listener is added, so a later step can rely on the earlier fields
                    // already being set.
                    AppConfig.baseUrl = configValue.getValue(String.class);
                    rc.node("fb_Native").addListener(new ConfigListener() {
                        @Override
                        public void onValue(ConfigValue configValue) {
                            AppConfig.fbNativeId = configValue.getValue(String.class);
                            rc.node("fb_init").addListener(new ConfigListener() {
                                @Override
                                public void onValue(ConfigValue configValue) {
                                    // The fb_init key fills the Facebook interstitial id that
                                    // onCreate reads when this screen is next created.
                                    AppConfig.fbInterstitialId = configValue.getValue(String.class);
                                    rc.node("admob_app_id").addListener(new ConfigListener() {
                                        @Override
                                        public void onValue(ConfigValue configValue) {
                                            AppConfig.admobAppId = configValue.getValue(String.class);
                                            rc.node("admob_init").addListener(new ConfigListener() {
                                                @Override
                                                public void onValue(ConfigValue configValue) {
                                                    // The admob_init key fills the AdMob interstitial id
                                                    // that Spinorwin_TaskBook loads in
                                                    // loadInterstitialAd.
                                                    AppConfig.admobInterstitialId = configValue.getValue(String.class);
                                                    rc.node("admob_banner").addListener(new ConfigListener() {
                                                        @Override
                                                        public void onValue(ConfigValue configValue) {
                                                            // Banner id that Spinorwin_TaskBook gives to its
                                                            // AdView.
                                                            AppConfig.admobBannerId = configValue.getValue(String.class);
                                                            rc.node("versioncode").addListener(new ConfigListener() {
                                                                @Override
                                                                public void onValue(ConfigValue configValue) {
                                                                    // versioncode is kept as a String and parsed just
                                                                    // below with Integer.parseInt, so the remote value
                                                                    // must hold a plain decimal integer.
                                                                    AppConfig.latestVersionCode = configValue.getValue(String.class);
                                                                    try {
                                                                        // The installed package info supplies the local
                                                                        // versionCode for the comparison.
                                                                        packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                                                                    } catch (PackageManager.NameNotFoundException e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                    int version = packageInfo.versionCode;
                                                                    // An update is offered only when the remote code is
                                                                    // strictly greater. Remote 12 against installed 10
                                                                    // opens the update path, while remote 10 against
                                                                    // installed 10, or any lower remote value, goes on
                                                                    // to the delayed routing.
                                                                    if (Integer.parseInt(AppConfig.latestVersionCode) > version) {
                                                                        // link_url holds the package name that completes the
                                                                        // store link. A read error here also ends in the
                                                                        // retry dialog, and no routing happens on this path.
                                                                        rc.node("link_url").addListener(new ConfigListener() {
                                                                            @Override
                                                                            public void onValue(ConfigValue configValue) {
                                                                                AppConfig.updatePackageName = configValue.getValue(String.class);
                                                                                final Dialog dialog = new Dialog(Spinorwin_Splash.this, R.style.NewDialog);
                                                                                dialog.setContentView(R.layout.spinorwin_dialog_update);
                                                                                // The window background is made transparent so only
                                                                                // the update layout's own drawing shows.
                                                                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                                                ImageView updateImag = (ImageView) dialog.findViewById(R.id.updateImag);
                                                                                updateImag.setOnClickListener(new View.OnClickListener() {
                                                                                    @Override
                                                                                    public void onClick(View v) {
                                                                                        // Opens the store listing for the fetched package
                                                                                        // name through an ACTION_VIEW intent. This activity
                                                                                        // is not finished here, so the splash does not move
                                                                                        // on to the dashboard or guide.
                                                                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + AppConfig.updatePackageName));
                                                                                        startActivity(intent);
                                                                                        dialog.dismiss();
                                                                                    }
                                                                                });

                                                                                if (dialog.isShowing()) {
                                                                                    dialog.dismiss();
                                                                                }
                                                                                dialog.show();
                                                                            }

                                                                            @Override
                                                                            public void onError(ConfigError e) {
                                                                                showRetryDialog();
                                                                            }
                                                                        });
                                                                    } else {
                                                                        // new Handler() is tied to the Looper of the thread
                                                                        // running this callback, and the runnable fires
                                                                        // after SPLASH_DELAY_MILLIS, about two seconds with
                                                                        // the value set above.
                                                                        new Handler().postDelayed(new Runnable() {
                                                                            public void run() {
                                                                                // The user left this screen during the delay
                                                                                if (isFinishing()) {
                                                                                    return;
                                                                                }
                                                                                // A non-empty mobile preference leads to the
                                                                                // dashboard. An absent value reads as the default
                                                                                // empty string, and that or a stored empty string
                                                                                // leads to the guide.
                                                                                Intent i;
                                                                                if (!pre.getString("mobile", "").equals("")) {
                                                                                    // If the interstitial finished loading during the
                                                                                    // config chain and the delay, the dashboard opens
                                                                                    // after the ad. Otherwise it opens straight away.
                                                                                    if (interstitialAd.isAdLoaded()) {
                                                                                        // The listener is set before show() so the dismissal
                                                                                        // is caught. Navigation to the dashboard happens
                                                                                        // in onInterstitialDismissed, or in onError when
                                                                                        // the ad can't be shown.
                                                                                        interstitialAd.setAdListener(new InterstitialAdListener() {
                                                                                            @Override
                                                                                            public void onInterstitialDisplayed(Ad ad) {
                                                                                                // Interstitial displayed callback
                                                                                            }

                                                                                            @Override
                                                                                            public void onInterstitialDismissed(Ad ad) {
                                                                                                // Starts a new load on the same object before
                                                                                                // leaving. finish() then leads to onDestroy, which
                                                                                                // destroys that object.
                                                                                                interstitialAd.loadAd();
                                                                                                Intent intent = new Intent(Spinorwin_Splash.this, Spinorwin_Dashboard.class);
                                                                                                startActivity(intent);
                                                                                                finish();
                                                                                                // Interstitial dismissed callback
                                                                                            }

                                                                                            @Override
                                                                                            public void onError(Ad ad, AdError adError) {
                                                                                                // Ad error callback: go on without the ad
                                                                                                startActivity(new Intent(Spinorwin_Splash.this, Spinorwin_Dashboard.class));
                                                                                                finish();
                                                                                            }

                                                                                            @Override
                                                                                            public void onAdLoaded(Ad ad) {
                                                                                            }

                                                                                            @Override
                                                                                            public void onAdClicked(Ad ad) {
                                                                                                // Ad clicked callback
                                                                                            }

                                                                                            @Override
                                                                                            public void onLoggingImpression(Ad ad) {
                                                                                                // Ad impression logged callback
                                                                                            }
                                                                                        });
                                                                                        interstitialAd.show();
                                                                                    } else {
                                                                                        // The ad is not ready, so the dashboard opens
                                                                                        // without waiting for it.
                                                                                        i = new Intent(Spinorwin_Splash.this, Spinorwin_Dashboard.class);
                                                                                        startActivity(i);
                                                                                        finish();
                                                                                    }
                                                                                } else {
                                                                                    // No stored mobile value, so the guide opens instead
                                                                                    // of the dashboard, and no ad is shown on this
                                                                                    // route.
                                                                                    i = new Intent(Spinorwin_Splash.this, Spinorwin_Guide.class);
                                                                                    startActivity(i);
                                                                                    finish();
                                                                                }
                                                                            }


                                                                        }, SPLASH_DELAY_MILLIS);
                                                                    }
                                                                }

                                                                @Override
                                                                public void onError(ConfigError e) {
                                                                    showRetryDialog();
                                                                }
                                                            });
                                                        }

                                                        @Override
                                                        public void onError(ConfigError e) {
                                                            showRetryDialog();
                                                        }
                                                    });
                                                }

                                                @Override
                                                public void onError(ConfigError e) {
                                                    showRetryDialog();
                                                }
                                            });
                                        }

                                        @Override
                                        public void onError(ConfigError e) {
                                            showRetryDialog();
                                        }
                                    });
                                }

                                @Override
                                public void onError(ConfigError e) {
                                    showRetryDialog();
                                }
                            });
                        }

                        @Override
                        public void onError(ConfigError e) {
                            showRetryDialog();
                        }
                    });
                }

                @Override
                public void onError(ConfigError e) {
                    showRetryDialog();
                }
            });
        } else {
            // Offline, so the chain is not started and the retry dialog is shown instead.
            showRetryDialog();
        }
    }
}
