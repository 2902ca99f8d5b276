/*
 * Runs one timed ad-viewing session. Three banner ads load on creation, and the first one to load
 * starts a 15-second countdown while a non-cancelable wait dialog covers the screen. When the
 * countdown ends, it shows a loaded interstitial if there is one and advances the "positionads",
 * "positionbook" and "impr_today" counters in default shared preferences. It then fetches the
 * server's stats list and posts either an updated row for this device or a new one, before a
 * result dialog with a native ad appears; dismissing that dialog runs onBackPressed, which picks
 * the next activity from the stored "positionads". The tickStarted and tickFinished flags are
 * shared by the banner callbacks, the timer and onResume, so the countdown starts once and
 * restarts only while it is unfinished.
 */
package digital.earnmoney.spin.win;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.github.lzyzsd.circleprogress.DonutProgress;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdSize;
import unnamed.AdListener;
import unnamed.AdRequest;
import unnamed.AppConfig;
import unnamed.AdView;
import unnamed.InterstitialAd;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

/**
 * Acts as its own NativeAdListener, so the callbacks below receive the events of the ad loaded in
 * setupNativeAd.
 */
public class Spinorwin_Show_Init extends Activity implements NativeAdListener {

    /**
     * Filled by loadDeviceId from the ANDROID_ID setting just before fetchStats runs, which
     * compares it with each row's "device_id"; it is null until then.
     */
    private String deviceId;
    DonutProgress progressBar;
    /**
     * Click count parsed from this device's server row in fetchStats and posted back unchanged.
     */
    private int clicks;
    /**
     * Copies of the stored "positionads" and "positionbook" counters, read once in onCreate;
     * onFinish writes each incremented value from these copies rather than reading preferences
     * again.
     */
    int positionAds, positionBook;
    /**
     * Set by the first banner to load, and again on every tick, so later banner loads do not
     * restart the countdown; onResume combines it with tickFinished to decide whether to restart.
     */
    boolean tickStarted = false;
    /**
     * Set once onFinish runs; from then on onResume no longer restarts the timer.
     */
    boolean tickFinished = false;
    /**
     * Shown in onCreate; dismissed when the interstitial closes, or straight away in onFinish when
     * no interstitial is loaded.
     */
    Dialog waitDialog;
    /**
     * Referral count parsed from this device's server row and posted back unchanged.
     */
    private int referals;
    /**
     * Earnings parsed from the row's "totalrs"; fetchStats adds 0.05 before posting.
     */
    private float earnings;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    /**
     * 15-second countdown with 1-second ticks, built at the end of onCreate; banner load callbacks
     * start it, and onResume and onDestroy cancel it.
     */
    CountDownTimer adTimer;
    /**
     * Replaced by a new instance on every loadInterstitial call; onFinish shows it only if
     * isLoaded reports true.
     */
    InterstitialAd interstitialAd;
    TextView counterText;

    private NativeAd nativeAd;
    /**
     * Created at most once, on the first matching ad load, and inserted at index 0 of
     * adChoicesContainer.
     */
    private AdChoicesView adChoicesView;
    /**
     * Inflated in setupNativeAd without being attached; onAdLoaded adds it to nativeAdContainer
     * and binds the ad to it.
     */
    private LinearLayout nativeAdView;
    private LinearLayout adChoicesContainer;
    LinearLayout nativeAdContainer;

    /**
     * The three banners share one ad unit id; each is paused, resumed and destroyed with the
     * activity lifecycle.
     */
    private AdView bannerView1;
    private AdView bannerView2;
    private AdView bannerView3;

    /**
     * Finds the ad slots inside the result dialog and inflates the ad layout with attachToRoot
     * false, then starts loading. The view is added and filled only later in onAdLoaded, which
     * runs on this activity because it is the listener.
     */
    private void setupNativeAd(Dialog alert) {

        nativeAdContainer = (LinearLayout) alert.findViewById(R.id.native_ad_container);

        nativeAdView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.spinorwin_native_back1, nativeAdContainer, false);

        adChoicesContainer = (LinearLayout) alert.findViewById(R.id.ad_choices_container);

        nativeAd = new NativeAd(this, AppConfig.fbNativeId);
        nativeAd.setAdListener(this);
        nativeAd.loadAd();
    }

    /**
     * Fills the inflated layout from the loaded ad's metadata and registers it for interaction.
     * Only the icon, the media view and the call-to-action button are passed as clickable; the
     * title, body and social context are just tagged by component type.
     */
    public static void bindNativeAd(final NativeAd nativeAd, View adView, final Context context) {

        AdIconView nativeAdIcon = (AdIconView) adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
        TextView nativeAdBody = (TextView) adView.findViewById(R.id.native_ad_body);
        MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
        TextView sponsoredLabel = (TextView) adView.findViewById(R.id.native_ad_sponsored_label);

        // Every callback of this media listener has an empty body, so video events change nothing
        // on screen.
        nativeAdMedia.setListener(new MediaViewListener() {
            @Override
            public void onVolumeChange(MediaView mediaView, float v) {

            }

            @Override
            public void onPause(MediaView mediaView) {

            }

            @Override
            public void onPlay(MediaView mediaView) {

            }

            @Override
            public void onComplete(MediaView mediaView) {

            }

            @Override
            public void onEnterFullscreen(MediaView mediaView) {

            }

            @Override
            public void onExitFullscreen(MediaView mediaView) {

            }

            @Override
            public void onFullscreenBackground(MediaView mediaView) {

            }

            @Override
            public void onFullscreenForeground(MediaView mediaView) {

            }
        });

        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());

        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdIcon);
        clickableViews.add(nativeAdMedia);
        clickableViews.add(nativeAdCallToAction);

        // Hands over the whole ad view together with the media view and icon; the clickable list
        // limits clicks to the three views added above.
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);

        NativeAdBase.NativeComponentTag.tagView(nativeAdIcon, NativeAdBase.NativeComponentTag.AD_ICON);
        NativeAdBase.NativeComponentTag.tagView(nativeAdTitle, NativeAdBase.NativeComponentTag.AD_TITLE);
        NativeAdBase.NativeComponentTag.tagView(nativeAdBody, NativeAdBase.NativeComponentTag.AD_BODY);
        NativeAdBase.NativeComponentTag.tagView(nativeAdSocialContext, NativeAdBase.NativeComponentTag.AD_SOCIAL_CONTEXT);
        NativeAdBase.NativeComponentTag.tagView(nativeAdCallToAction, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION);
    }

    /**
     * Builds a fresh interstitial and starts loading it; it is called from onCreate and again
     * after each close, so the field always points at the newest ad.
     */
    private void loadInterstitial() {

        interstitialAd = new InterstitialAd(Spinorwin_Show_Init.this);
        interstitialAd.setAdUnitId(AppConfig.admobInterstitialId);

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice ( "TEST_DEVICE_ID_PLACEHOLDER" )
                .build();


        interstitialAd.loadAd(adRequest);
    }


    /**
     * Downloads the full stats list in one GET and searches the "earnmoney" array for this
     * device's row. A match posts updated counts through postClickData; reaching the last row
     * without a match posts a new row through postImpressionData. deviceId must be set first,
     * which is why onFinish calls loadDeviceId just before this.
     */
    private void fetchStats() {

        // Request the stats list from the server

        JsonObjectRequest jsonRequest = new JsonObjectRequest(

                Request.Method.GET,

                AppConfig.baseUrl + AppConfig.earningsPath,

                null,

                new Response.Listener<JSONObject>() {

                    // Field of the anonymous listener; it holds the matching row's impression
                    // count only long enough to build the update.
                    int impressions;

                    @Override

                    public void onResponse(JSONObject response) {

                        try {

                            JSONArray jsonArray = response.getJSONArray("earnmoney");

                            for (int i = 0; i < jsonArray.length(); i++) {

                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                // A row without a "device_id" key makes getString throw
                                // JSONException, which ends the loop in the catch below.
                                if (deviceId.equals(jsonObject.getString("device_id"))) {

                                    // Each counter arrives as a string and is parsed here; clicks
                                    // and referals are posted back exactly as read.
                                    clicks = Integer.parseInt(jsonObject.getString("click"));

                                    impressions = Integer.parseInt(jsonObject.getString("impr"));

                                    referals = Integer.parseInt(jsonObject.getString("referal"));

                                    earnings = Float.parseFloat(jsonObject.getString("totalrs"));

                                    // Each finished session adds 0.05. For example, a stored
                                    // "1.23" becomes 1.28 and is formatted to "1.28"; Locale.US
                                    // keeps a dot as the decimal separator whatever the device
                                    // locale is.
                                    earnings =  (float) (earnings + 0.05);
                                    String output = String.format(Locale.US, "%.02f", earnings);

                                    // Update Stats

                                    postClickData(String.valueOf(clicks), String.valueOf(impressions + 1), String.valueOf(referals), output, deviceId);

                                    // Stops at the first matching row, so a later row with the
                                    // same device_id is never updated.
                                    break;

                                }  else {

                                    // A new row is posted only at the last index when nothing has
                                    // matched; with three non-matching rows that happens at i = 2.
                                    // An empty array never enters the loop, so nothing is posted
                                    // for it.
                                    if (jsonArray.length() - 1 == i ){

                                        // Write new deviceId

                                        String firstEarning = String.format(Locale.US, "%.02f", 0.05f);

                                        // A new device starts with one impression and earnings of
                                        // "0.05".
                                        postImpressionData(String.valueOf(1), firstEarning, deviceId);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            // Parsing errors are only printed, with no request sent and no toast
                            // shown.
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // Network or server failures show a short toast and log the message.
                        Toast.makeText(getApplicationContext(), "Error..", Toast.LENGTH_SHORT).show();
                        Log.i("e==>"," --error-- " + error.getMessage());
                    }
                }
        );

        // Allows 500000 ms, about 8.3 minutes, per attempt, with Volley's default retry count and
        // backoff multiplier.
        jsonRequest.setRetryPolicy( new DefaultRetryPolicy(500000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Add the request to the request queue

        Volley.newRequestQueue(getApplicationContext()).add(jsonRequest);
    }

    /**
     * Shows the end-of-session dialog with a native ad. Any dismissal, from the OK button or
     * otherwise, goes through the dismiss listener to onBackPressed, which starts the next
     * activity and finishes this one.
     */
    private void showAlertDialog(){

        final Dialog alert = new Dialog(this);

        alert.setContentView(R.layout.spinorwin_alert_dialog);

        setupNativeAd(alert);

        TextView okButton = (TextView) alert.findViewById(R.id.pos_ok);

        okButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                alert.dismiss();
            }
        });

        alert.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                onBackPressed();
            }
        });

        alert.show();
    }

    public void loadDeviceId(){

        // Reads the system ANDROID_ID setting through the content resolver.
        this.deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Posts a new row for a device not yet in the server list, on an AsyncTask background thread.
     * The form values come from the captured final parameters, not from the arguments passed to
     * execute.
     */
    public void postImpressionData(final String impressions,final String totalRs, final String deviceId) {

        class SendPostReqAsyncTask extends AsyncTask<String, Void, String> {

            @Override
            protected String doInBackground(String... params) {

                List<NameValuePair> nameValuePairs = new ArrayList<>();

                nameValuePairs.add(new BasicNameValuePair("sendimpr", impressions));

                nameValuePairs.add(new BasicNameValuePair("totalrs", totalRs));

                nameValuePairs.add(new BasicNameValuePair("device_id", deviceId));

                // Sends the stored login referral code, or "12345" when none is stored.
                nameValuePairs.add(new BasicNameValuePair("refercode", prefs.getString("loginreferalcode", "12345")));

                try {
                    HttpClient httpClient = new DefaultHttpClient();

                    HttpPost httpPost = new HttpPost(AppConfig.baseUrl + AppConfig.insertImpressionPath);

                    httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                    HttpResponse response = httpClient.execute(httpPost);

                    // The connection manager is shut down right after execute, before the status
                    // line is read.
                    httpClient.getConnectionManager().shutdown();

                    // A status other than 200, or a protocol or I/O exception below, returns null,
                    // and onPostExecute turns that into an error toast.
                    if (response.getStatusLine().getStatusCode() != 200)
                        return null;

                } catch (ClientProtocolException e) {

                    return null;
                } catch (IOException e) {

                    return null;
                }
                return "Data Inserted Successfully";
            }

            @Override
            protected void onPostExecute(String result) {

                // onPostExecute runs on the main thread, which is why the toast can be shown here.
                super.onPostExecute(result);

                if (result == null)
                    Toast.makeText(getApplicationContext(), "Error..", Toast.LENGTH_SHORT).show();
            }
        }

        SendPostReqAsyncTask sendPostReqAsyncTask = new SendPostReqAsyncTask();

        sendPostReqAsyncTask.execute(impressions, totalRs, deviceId);
    }

    /**
     * Posts updated counters for an existing row, with impressions already raised by one in
     * fetchStats. It works the same way as postImpressionData but targets the update path and
     * sends no referral code.
     */
    public void postClickData(final String clicks,final String impressions, final String referal, final String totalRs, final String deviceId) {

        class SendPostReqAsyncTask extends AsyncTask<String, Void, String> {

            @Override
            protected String doInBackground(String... params) {

                List<NameValuePair> nameValuePairs = new ArrayList<>();

                nameValuePairs.add(new BasicNameValuePair("sendimpr", impressions));

                nameValuePairs.add(new BasicNameValuePair("sendclick", clicks));

                nameValuePairs.add(new BasicNameValuePair("sendreferal", referal));

                nameValuePairs.add(new BasicNameValuePair("totalrs", totalRs));

                nameValuePairs.add(new BasicNameValuePair("device_id", deviceId));

                try {
                    HttpClient httpClient = new DefaultHttpClient();

                    HttpPost httpPost = new HttpPost(AppConfig.baseUrl + AppConfig.updateStatsPath);

                    httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                    HttpResponse response = httpClient.execute(httpPost);

                    httpClient.getConnectionManager().shutdown();

                    if (response.getStatusLine().getStatusCode() != 200)
                        return null;

                } catch (ClientProtocolException e) {

                    return null;
                } catch (IOException e) {

                    return null;
                }
                return "Data Inserted Successfully";
            }

            @Override
            protected void onPostExecute(String result) {

                super.onPostExecute(result);

                // Only a successful update sets the shared AppConfig.statsUpdated flag; a failed
                // one leaves the flag as it was.
                if (result == null)
                    Toast.makeText(getApplicationContext(), "Error..", Toast.LENGTH_SHORT).show();
                else
                    AppConfig.statsUpdated = true;
            }
        }

        SendPostReqAsyncTask sendPostReqAsyncTask = new SendPostReqAsyncTask();

        sendPostReqAsyncTask.execute(impressions, clicks, referal, totalRs, deviceId);
    }

    /**
     * Attaches the inflated view first, then ignores callbacks for any ad other than the current
     * nativeAd. For the current ad, it clears earlier registration, adds the AdChoices view once
     * and binds the content.
     */
    @Override
    public void onAdLoaded(Ad ad) {

        nativeAdContainer.addView(nativeAdView);

        if (nativeAd == null || nativeAd != ad) {
            return;
        }

        if (nativeAdView == null) {
            return;
        }

        // Unregister last ad
        nativeAd.unregisterView();

        // The null check keeps AdChoices to a single view even if onAdLoaded runs again.
        if (adChoicesView == null && adChoicesContainer != null) {
            adChoicesView = new AdChoicesView(Spinorwin_Show_Init.this, nativeAd, true);
            adChoicesContainer.addView(adChoicesView, 0);
        }

        // Create native UI using the ad metadata.

        bindNativeAd(nativeAd, nativeAdView, this);

        // The touch listener only reads the view id on ACTION_DOWN and returns false, so each
        // touch still passes on to other handlers.
        nativeAd.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.getId();
                        break;
                }

                return false;
            }
        });

    }
    /**
     * Load errors are ignored; the ad view is then never added to the container.
     */
    @Override
    public void onError(Ad ad, AdError adError) {

    }

    /**
     * Shows a short toast on each registered ad click.
     */
    @Override
    public void onAdClicked(Ad ad) {

        Toast.makeText(this, "Ad Clicked",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    /**
     * Chooses the next screen from the stored "positionads". At 12 the counter is reset to 0 and
     * the book activity opens; otherwise the click activity opens. For example, a session that
     * began at 11 stores 12 in onFinish and leads here. This activity always finishes afterwards.
     */
    @Override
    public void onBackPressed() {

        Intent postIntent;

        if(prefs.getInt("positionads",  0) == 12){

            prefsEditor.putInt("positionads", 0);
            prefsEditor.commit();

            postIntent = new Intent (this, Spinorwin_Earn_Book.class);

        } else  {

            postIntent = new Intent (this, Spinorwin_Click_Initer.class);
        }

        startActivity(postIntent);
        finish();
    }

    /**
     * Sets up the views, preferences, the interstitial and three banners, shows the wait dialog
     * and builds the countdown timer last. The timer itself starts only from a banner's
     * onAdLoaded.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spinorwin_show_init);

        counterText = (TextView)findViewById(R.id.counter);

        prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        prefsEditor = prefs.edit();

        progressBar = (DonutProgress) findViewById(R.id.progressBar);
        // The ring counts whole seconds down from 15, matching the 15000 ms timer below.
        progressBar.setMax(15);
        progressBar.setProgress(15);
        progressBar.setSuffixText("");

        positionAds = prefs.getInt("positionads", 0);
        positionBook = prefs.getInt("positionbook", 0);

        // Initialize an Interstitial Ad
        loadInterstitial();

        // Banner Ad 1

        bannerView1 = new AdView(this);
        LinearLayout layout = (LinearLayout) findViewById(R.id.adView1);
        layout.addView(bannerView1);
        bannerView1.setAdUnitId(AppConfig.admobBannerId);
        bannerView1.setAdSize(AdSize.BANNER);

        AdRequest adRequest1 = new AdRequest.Builder()
                .build();


        // Each banner's load makes it visible and tries to start the countdown, but only the first
        // load to arrive starts it, because tickStarted is true afterwards.
        bannerView1.setAdListener(new AdListener() {
            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }


            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                bannerView1.setVisibility(View.VISIBLE);

                if (tickStarted)
                {
                    return;
                }
                tickStarted = true;
                adTimer.start();
            }
        });

        // Start loading the ad in the background.
        bannerView1.loadAd(adRequest1);

        // Banner Ad 2

        bannerView2 = new AdView(this);

        LinearLayout layout2 = (LinearLayout) findViewById(R.id.adView2);

        layout2.addView(bannerView2);

        bannerView2.setAdUnitId(AppConfig.admobBannerId);
        bannerView2.setAdSize(AdSize.BANNER);

        AdRequest adRequest2 = new AdRequest.Builder()
                .build();

        bannerView2.setAdListener(new AdListener() {
            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                bannerView2.setVisibility(View.VISIBLE);

                if (tickStarted)
                {
                    return;
                }
                tickStarted = true;
                adTimer.start();
            }
        });

        // Start loading the ad in the background.
        bannerView2.loadAd(adRequest2);

        // Banner Ad 3

        bannerView3 = new AdView(this);

        LinearLayout layout3 = (LinearLayout) findViewById(R.id.adView3);
        layout3.addView(bannerView3);
        bannerView3.setAdUnitId(AppConfig.admobBannerId);
        bannerView3.setAdSize(AdSize.BANNER);

        AdRequest adRequest3 = new AdRequest.Builder()
                .build();


        bannerView3.setAdListener(new AdListener() {
            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                bannerView3.setVisibility(View.VISIBLE);

                if (tickStarted)
                {
                    return;
                }
                tickStarted = true;
                adTimer.start();
            }
        });

        // Start loading the ad in the background.
        bannerView3.loadAd(adRequest3);

        // Made non-cancelable so the back key cannot close it during the countdown.
        waitDialog = new Dialog(this, R.style.NewDialog);

        waitDialog.setCancelable(false);

        waitDialog.show();

        // onTick receives the remaining time about once a second; for example, 14000 ms gives a
        // progress of 14 through integer division.
        adTimer = new CountDownTimer(15000, 1000) {

            public void onTick(long millisUntilFinished) {

                progressBar.setProgress((int)(millisUntilFinished / 1000));

                progressBar.setSuffixText("");

                tickStarted = true;
            }
            public void onFinish() {

                // Set first, so onResume no longer restarts the timer from this point on.
                tickFinished = true;

                // When an interstitial is ready, the wait dialog stays up until the ad closes; the
                // close handler also loads the next interstitial.
                if(interstitialAd.isLoaded()){

                    interstitialAd.setAdListener(new AdListener(){

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();

                            loadInterstitial();

                            waitDialog.dismiss();
                        }
                    });

                    interstitialAd.show();

                }
                else{

                    waitDialog.dismiss();
                }

                // positionads rises by one each session. When it was 11, and so is now 12,
                // positionbook rises as well, and onBackPressed later resets positionads to 0.
                // impr_today counts sessions in the same preferences.
                prefsEditor.putInt("positionads", positionAds + 1);
                int currentImpr = prefs.getInt("impr_today", 0);
                prefsEditor.putInt("impr_today", currentImpr + 1);

                if(positionAds == 11){

                    prefsEditor.putInt("positionbook", positionBook + 1);
                }

                // commit writes synchronously, so onBackPressed reads the new positionads.
                prefsEditor.commit();

                // loadDeviceId must run before fetchStats, because fetchStats compares each row
                // with deviceId.
                loadDeviceId();
                fetchStats();

                // Empties the ring whatever value the last tick left.
                progressBar.setProgress(0f);

                //End of the process

                showAlertDialog();
            }
        };
    }

    /**
     * Cancels the timer so onFinish cannot run after destruction, then releases the native ad and
     * the banners before calling super.
     */
    @Override
    public void onDestroy() {
        adTimer.cancel();

        if (nativeAd != null) {
            nativeAd.unregisterView();
            nativeAd.destroy();
        }

        if (bannerView1 != null) {
            bannerView1.destroy();
        }
        if (bannerView2 != null) {
            bannerView2.destroy();
        }
        if (bannerView3 != null) {
            bannerView3.destroy();
        }

        super.onDestroy();
    }
    /**
     * Pauses every created banner before the activity pauses.
     */
    @Override
    public void onPause() {
        if (bannerView1 != null) {
            bannerView1.pause();
        }
        if (bannerView2 != null) {
            bannerView2.pause();
        }
        if (bannerView3 != null) {
            bannerView3.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // CountDownTimer.start always begins the full 15 seconds again, so returning mid-countdown
        // restarts from 15 instead of resuming. Before any banner has loaded, tickStarted is false
        // and the timer stays stopped.
        adTimer.cancel();

        // Leaving stopped the countdown: it starts again on return until it has finished once
        if (tickStarted && !tickFinished) {
            adTimer.start();
        }

        // The label is set to a fixed 20 on every resume; the timer does not update it.
        counterText.setText("Seconds remaining: "+ 20);

        super.onResume();

        if (bannerView1 != null) {
            bannerView1.resume();
        }
        if (bannerView2 != null) {
            bannerView2.resume();
        }
        if (bannerView3 != null) {
            bannerView3.resume();
        }
    }
}
