/*
 * Shows this device's earnings and a native ad. onCreate starts the ad load, reads the device's
 * ANDROID_ID, opens preferences and binds the four labels. It then calls fetchEarnings, which
 * finds this device's earnings row, shows per-source earnings and the total, stores the total as
 * "totalearning" and posts the counters back through uploadStats. Separately, loadNativeAd
 * registers this activity as the ad listener, onAdLoaded fills the inflated ad layout through
 * bindNativeAd, and onDestroy releases the ad.
 */
package digital.earnmoney.spin.win;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import unnamed.AppConfig;
import unnamed.BaseActivity;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

public class Spinorwin_My_Wallet extends BaseActivity implements NativeAdListener
{
    /**
     * The counters come from integer strings but are stored as floats. The per-source earnings
     * stay 0 until a row with a non-zero counter is processed.
     */
    float clicks, impressions, referrals, totalRs, clickEarning, impressionEarning, referralEarning, totalEarning;

    TextView clickText, impressionText, referralText,  earningText;

    SharedPreferences prefs;

    SharedPreferences.Editor prefsEditor;

    /**
     * The total with exactly two decimals, written in US format so the decimal separator is always
     * a point.
     */
    String formattedEarning;
    LinearLayout nativeAdContainer;
    private String deviceId;

    private NativeAd nativeAd;
    private LinearLayout adView;
    private LinearLayout adChoicesContainer;
    private AdChoicesView adChoicesView;

    /**
     * Finds the ad widgets inside adView by id and fills them from the ad's metadata. Without a
     * call to action, the button is set INVISIBLE, so it still takes up its space. Icon, media
     * view and button are then registered as the only clickable areas.
     */
    public static void bindNativeAd(NativeAd nativeAd, View adView, Context context) {
        AdIconView nativeAdIcon = (AdIconView) adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
        TextView nativeAdBody = (TextView) adView.findViewById(R.id.native_ad_body);
        MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
        TextView sponsoredLabel = (TextView) adView.findViewById(R.id.native_ad_sponsored_label);
        // Every playback callback is left empty, so video events cause no app behavior.
        nativeAdMedia.setListener(new MediaViewListener() {
            @Override
            public void onPlay(MediaView mediaView) {

            }

            @Override
            public void onVolumeChange(MediaView mediaView, float v) {

            }

            @Override
            public void onPause(MediaView mediaView) {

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
        TextView socialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
        Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);

        socialContext.setText(nativeAd.getAdSocialContext());
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdIcon);
        clickableViews.add(nativeAdMedia);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
        // Tags each view with its ad component role for the ad library.
        NativeAdBase.NativeComponentTag.tagView(nativeAdIcon, NativeAdBase.NativeComponentTag.AD_ICON);
        NativeAdBase.NativeComponentTag.tagView(nativeAdTitle, NativeAdBase.NativeComponentTag.AD_TITLE);
        NativeAdBase.NativeComponentTag.tagView(nativeAdBody, NativeAdBase.NativeComponentTag.AD_BODY);
        NativeAdBase.NativeComponentTag.tagView(socialContext, NativeAdBase.NativeComponentTag.AD_SOCIAL_CONTEXT);
        NativeAdBase.NativeComponentTag.tagView(nativeAdCallToAction, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION);
    }

    /**
     * Inflates the ad layout without attaching it (attachToRoot false), so onAdLoaded can add it
     * once an ad arrives. loadAd returns at once and reports back through this activity's listener
     * methods.
     */
    private void loadNativeAd() {
        nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);
        adView = (LinearLayout) LayoutInflater.from(this).inflate(
                R.layout.spinorwin_native_back1, nativeAdContainer, false);
        adChoicesContainer = (LinearLayout) findViewById(R.id.ad_choices_container);

        nativeAd = new NativeAd(this, AppConfig.fbNativeId );

        // Set a listener to get notified on changes or when the user interact with the ad.
        nativeAd.setAdListener(this);

        // Initiate a request to load an ad.
        nativeAd.loadAd();
    }

    /**
     * Downloads all earnings rows and uses only the first one whose device_id equals this device.
     * Per-source earnings are 0.20 per click, 0.05 per impression and 0.30 per referral. Example:
     * 10 clicks, 40 impressions and 2 referrals show 2.0, 2.0 and 0.6. The displayed total is the
     * server's totalrs, not the sum of those three.
     */
    private void fetchEarnings() {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                AppConfig.baseUrl + AppConfig.earningsPath,
                null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONArray jsonArray = response.getJSONArray("earnmoney");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jo = jsonArray.getJSONObject(i);
                        Log.println(Log.ASSERT, "JSONArray", "entry");
                        if (deviceId.equals(jo.getString("device_id"))) {
                            // These values must be integer strings. A value such as "3.5" throws
                            // NumberFormatException rather than JSONException.
                            clicks = Integer.parseInt(jo.getString("click"));
                            impressions = Integer.parseInt(jo.getString("impr"));
                            totalRs = Float.parseFloat(jo.getString("totalrs"));
                            referrals = Integer.parseInt(jo.getString("referal"));

                            // A zero counter leaves its earning at the value it already had, which
                            // is 0 on a first load.
                            if (clicks != 0) {
                                clickEarning = (float) (clicks * 0.20);
                            }
                            if (impressions != 0) {
                                impressionEarning = (float) (impressions * 0.05);
                            }
                            if (referrals != 0) {
                                referralEarning = (float) (referrals * 0.30);
                            }

                            totalEarning = totalRs;
                            // "%.02f" rounds to two places. For example, a total of 12.5 is shown
                            // and stored as "12.50".
                            formattedEarning = String.format(Locale.US, "%.02f", totalEarning);

                            clickText.setText(String.valueOf(clickEarning));
                            impressionText.setText(String.valueOf(impressionEarning));
                            referralText.setText(String.valueOf(referralEarning));
                            earningText.setText(formattedEarning);
                            // This is the same "totalearning" key that the recharge screen reads
                            // as its wallet balance.
                            prefsEditor.putString("totalearning", formattedEarning);
                            prefsEditor.commit();
                            // The counters are sent back as whole-number strings and the total as
                            // the two-decimal string.
                            uploadStats(String.valueOf((int) clicks), String.valueOf((int) impressions), String.valueOf((int) referrals), formattedEarning, deviceId);

                            break;
                        }
                    }

                } catch (JSONException e) {
                    Toast.makeText(Spinorwin_My_Wallet.this, "Error..", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(Spinorwin_My_Wallet.this, "Error..", Toast.LENGTH_SHORT).show();
                Log.i("e==>", " --error-- " + error.getMessage());
            }
        });

        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(500000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        Volley.newRequestQueue(getApplicationContext()).add(jsonObjectRequest);
    }

    /**
     * Posts the same form fields as the recharge screen's upload, on a background AsyncTask.
     * Screen state changes nowhere here, because fetchEarnings has already updated the labels and
     * preferences.
     */
    public void uploadStats(final String clicks, final String impressions, final String referrals, final String totalRs, final String deviceId) {

        class SendPostReqAsyncTask extends AsyncTask<String, Void, String> {
            protected String doInBackground(String... params) {

                List nameValuePairs = new ArrayList();
                nameValuePairs.add(new BasicNameValuePair("sendimpr", impressions));
                nameValuePairs.add(new BasicNameValuePair("sendclick", clicks));
                nameValuePairs.add(new BasicNameValuePair("sendreferal", referrals));
                nameValuePairs.add(new BasicNameValuePair("totalrs", totalRs));
                nameValuePairs.add(new BasicNameValuePair("device_id", deviceId));

                try {
                    HttpClient httpclient = new DefaultHttpClient();
                    HttpPost httppost = new HttpPost(AppConfig.baseUrl + AppConfig.updateStatsPath);
                    httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                    HttpResponse response = httpclient.execute(httppost);
                    httpclient.getConnectionManager().shutdown();
                    // A non-200 status, like a protocol or I/O failure, returns null, and
                    // onPostExecute turns that into the error toast.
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
                if (result == null)
                    Toast.makeText(Spinorwin_My_Wallet.this, "Error..", Toast.LENGTH_SHORT).show();
            }
        }
        SendPostReqAsyncTask sendPostReqAsyncTask = new SendPostReqAsyncTask();
        sendPostReqAsyncTask.execute(totalRs, deviceId);
    }

    /**
     * Adds the inflated layout to the container first, then fills it only when the callback
     * belongs to the current nativeAd and the layout exists.
     */
    @Override
    public void onAdLoaded(Ad ad) {
        // Add the ad to your activity layout.
        nativeAdContainer.addView(adView);

        // Returns early for a callback that comes from any Ad instance other than the current one.
        if (nativeAd == null || nativeAd != ad) {
            return;
        }

        if (adView == null) {
            return;
        }

        // Unregister last ad
        nativeAd.unregisterView();

        // Add the AdChoices icon
        if (adChoicesView == null && adChoicesContainer != null) {
            // The AdChoices view is created once and placed first in its container. Later loads
            // reuse it.
            adChoicesView = new AdChoicesView(this, nativeAd, true);
            adChoicesContainer.addView(adChoicesView, 0);
        }

        // Create native UI using the ad metadata.
        bindNativeAd(nativeAd, adView, this);

        // Returning false means touches are not consumed, so normal ad click handling still runs.
        nativeAd.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.getId();
                }
                return false;
            }
        });


    }

    @Override
    public void onAdClicked(Ad ad) {
        // Only shows a toast. Click tracking is left to the ad library.
        Toast.makeText(this, "Ad Clicked", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    /**
     * A load error is ignored, which leaves the ad container without the ad view.
     */
    @Override
    public void onError(Ad ad, AdError error) {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.spinorwin_my_wallet);

        // The ad request starts before the labels are bound. Its result arrives later through the
        // listener.
        loadNativeAd();


        // deviceId, prefs and the labels must all be set before fetchEarnings, because its
        // response callback uses every one of them.
        deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

        prefsEditor = prefs.edit();

        referralText = (TextView) findViewById(R.id.totalreferal);
        earningText = (TextView) findViewById(R.id.myearning);
        clickText = (TextView) findViewById(R.id.totalclick);
        impressionText = (TextView) findViewById(R.id.totalimpr);




        fetchEarnings();
    }

/**
 * Unregisters and destroys the ad before super.onDestroy so the ad releases its views and
 * resources with this activity.
 */
@Override
public void onDestroy() {
    if (nativeAd != null) {
        nativeAd.unregisterView();
    }

    // Call destroy on the new ad view.
    if (nativeAd != null) {
        nativeAd.destroy();
    }

    super.onDestroy();
}

}
