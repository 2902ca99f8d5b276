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

import unnamed.AdListener;
import unnamed.AdRequest;
import unnamed.AdSize;
import unnamed.AdView;
import unnamed.AppConfig;
import unnamed.InterstitialAd;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

public class Spinorwin_Show_Ads extends Activity implements NativeAdListener {

    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    int adPosition, bookPosition,clicks,impressions,referrals;
    float  totalEarnings;
    CountDownTimer adTimer;
    InterstitialAd interstitialAd;
    private String deviceID;
    private String clicksToday;
    private AdView bannerAdView1;
    private AdView bannerAdView2;
    private AdView bannerAdView3;
    private NativeAd nativeAd;
    LinearLayout nativeAdContainer;
    private LinearLayout nativeAdView;
    private LinearLayout adChoicesContainer;
    private AdChoicesView adChoicesView;
    DonutProgress donutProgress;
    TextView counterText;
    boolean adLeftApplication = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spinorwin_show_ads);
        counterText = (TextView)findViewById(R.id.counter);
        loadInterstitialAd();
        donutProgress = (DonutProgress) findViewById(R.id.progressBar);
        donutProgress.setMax(20);
        donutProgress.setProgress(20);
        donutProgress.setSuffixText("");
        prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        prefsEditor = prefs.edit();
        adPosition = prefs.getInt("positionads", 0);
        bookPosition = prefs.getInt("positionbook", 0);

        bannerAdView1 = new AdView(this);
        LinearLayout layout1 = (LinearLayout) findViewById(R.id.adView1);
        layout1.addView(bannerAdView1);
        bannerAdView1.setAdUnitId(AppConfig.admobBannerId);
        bannerAdView1.setAdSize(AdSize.BANNER);
        final AdRequest adRequest1 = new AdRequest.Builder().build();
        bannerAdView1.setAdListener(new AdListener() {
            @Override
            public void onAdLeftApplication() {
                adLeftApplication = true;
                adTimer.start();
                super.onAdLeftApplication();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                bannerAdView1.setVisibility(View.VISIBLE);
            }
        });
        bannerAdView1.loadAd(adRequest1);

        bannerAdView2 = new AdView(this);
        LinearLayout layout2 = (LinearLayout) findViewById(R.id.adView2);
        layout2.addView(bannerAdView2);
        bannerAdView2.setAdUnitId(AppConfig.admobBannerId);
        bannerAdView2.setAdSize(AdSize.BANNER);
        final AdRequest adRequest2 = new AdRequest.Builder().build();

        bannerAdView2.setAdListener(new AdListener() {
            @Override
            public void onAdLeftApplication() {
                adLeftApplication = true;
                adTimer.start();
                super.onAdLeftApplication();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                bannerAdView2.setVisibility(View.VISIBLE);
            }
        });
        bannerAdView2.loadAd(adRequest2);

        bannerAdView3 = new AdView(this);
        LinearLayout layout3 = (LinearLayout) findViewById(R.id.adView3);
        layout3.addView(bannerAdView3);
        bannerAdView3.setAdUnitId(AppConfig.admobBannerId);
        bannerAdView3.setAdSize(AdSize.BANNER);
        final AdRequest adRequest3 = new AdRequest.Builder().build();

        bannerAdView3.setAdListener(new AdListener() {
            @Override
            public void onAdLeftApplication() {
                adLeftApplication = true;
                adTimer.start();
                super.onAdLeftApplication();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                bannerAdView3.setVisibility(View.VISIBLE);
            }
        });
        bannerAdView3.loadAd(adRequest3);

        adTimer = new CountDownTimer(20000, 1000) {

            @Override
            public void onFinish() {

                // Counted: coming back from the ad now is no early return
                adLeftApplication = false;
                readDeviceInfo();
                fetchClickStats();
                prefsEditor.putInt("positionads", adPosition + 1);
                prefsEditor.putInt("click_today",prefs.getInt("click_today", 0)+1);
                if (adPosition == 11){
                    prefsEditor.putInt("positionbook", bookPosition + 1);
                }
                prefsEditor.commit();
                donutProgress.setProgress(0);

                if (interstitialAd.isLoaded()) {
                   interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            loadInterstitialAd();
                        }
                    });
                    interstitialAd.show();
                }
                showAlertDialog();

            }
            @Override
            public void onTick(long millisUntilFinished) {
                int progress = (int) (millisUntilFinished / 1000);
                donutProgress.setProgress(progress);
                donutProgress.setSuffixText("");
            }
        };
    }

    private void loadNativeAd(Dialog dialog) {
        nativeAdContainer = (LinearLayout) dialog.findViewById(R.id.native_ad_container);
        nativeAdView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.spinorwin_native_back1, nativeAdContainer, false);
        adChoicesContainer = (LinearLayout) dialog.findViewById(R.id.ad_choices_container);
        nativeAd = new NativeAd(this, AppConfig.fbNativeId);
        nativeAd.setAdListener(this);
        nativeAd.loadAd();
    }
    public static void bindNativeAd(NativeAd nativeAd, View adView, final Context context) {

        AdIconView nativeAdIcon = (AdIconView) adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
        TextView nativeAdBody = (TextView) adView.findViewById(R.id.native_ad_body);
        MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
        TextView sponsoredLabel = (TextView) adView.findViewById(R.id.native_ad_sponsored_label);
        nativeAdMedia.setListener(
                new MediaViewListener() {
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
                    public void onFullscreenBackground(MediaView mediaView) {}

                    @Override
                    public void onFullscreenForeground(MediaView mediaView) {}

                    @Override
                    public void onPause(MediaView mediaView) {}

                    @Override
                    public void onPlay(MediaView mediaView) {}

                    @Override
                    public void onVolumeChange(MediaView mediaView, float volume){}
                });
        TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
        Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
       // Register the icon, media and call-to-action views to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdIcon);
        clickableViews.add(nativeAdMedia);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
        // Tag views
        NativeAdBase.NativeComponentTag.tagView(nativeAdIcon, NativeAdBase.NativeComponentTag.AD_ICON);
        NativeAdBase.NativeComponentTag.tagView(nativeAdTitle, NativeAdBase.NativeComponentTag.AD_TITLE);
        NativeAdBase.NativeComponentTag.tagView(nativeAdBody, NativeAdBase.NativeComponentTag.AD_BODY);
        NativeAdBase.NativeComponentTag.tagView(nativeAdSocialContext, NativeAdBase.NativeComponentTag.AD_SOCIAL_CONTEXT);
        NativeAdBase.NativeComponentTag.tagView(nativeAdCallToAction, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION);
    }


    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AppConfig.admobInterstitialId);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("7C148131BCF3CD5622929C350DC49AFA")
                .build();
        interstitialAd.loadAd(adRequest);
    }
    private void fetchClickStats() {

        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET,AppConfig.baseUrl+AppConfig.earningsPath,
               null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONArray jsonArray = response.getJSONArray("earnmoney");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        if (deviceID.equals(jsonObject.getString("device_id"))){
                            clicks = Integer.parseInt(jsonObject.getString("click"));
                            impressions = Integer.parseInt(jsonObject.getString("impr"));
                            referrals = Integer.parseInt(jsonObject.getString("referal"));
                            totalEarnings = Float.parseFloat(jsonObject.getString("totalrs"));
                            totalEarnings = (float) (totalEarnings + 0.2);
                            String totalEarningStr = String.format(Locale.US, "%.02f", totalEarnings);
                            sendClickDetails(String.valueOf(clicks+1),String.valueOf(impressions),
                                    String.valueOf(referrals), totalEarningStr, deviceID);
                            break;
                        } else if (jsonArray.length()-1 == i){
                            float earningsToday = Float.parseFloat(clicksToday);
                            earningsToday = (float) (earningsToday*0.2);
                            String totalEarningStr = String.format(Locale.US, "%.02f", earningsToday);
                            sendImpression(clicksToday,totalEarningStr, deviceID);
                        }
                    }
                } catch (JSONException e) {
                        e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), "Error..", Toast.LENGTH_SHORT).show();
                Log.i("e==>", " --error-- "+error.getMessage());
            }
        });

        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(
                500000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        Volley.newRequestQueue(getApplicationContext()).
                add(jsonRequest);
    }


    private void showAlertDialog() {
        final Dialog dialog = new Dialog(Spinorwin_Show_Ads.this);
        dialog.setContentView(R.layout.spinorwin_alert_dialog);
        loadNativeAd(dialog);
        TextView text = (TextView) dialog.findViewById(R.id.pos_ok);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }

        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onBackPressed();
            }
        });
        dialog.show();
    }

    private void showNotAlertDialog() {
        final Dialog dialog = new Dialog(Spinorwin_Show_Ads.this);
        dialog.setContentView(R.layout.spinorwin_alert_dialog_not);
        loadNativeAd(dialog);
        TextView text = (TextView) dialog.findViewById(R.id.pos_ok);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }

        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onBackPressed();
            }
        });
        dialog.show();
    }

    public void readDeviceInfo() {

        deviceID = Settings.Secure.getString(Spinorwin_Show_Ads.this.getContentResolver(), Settings.Secure.ANDROID_ID);
        clicksToday = String.valueOf(prefs.getInt("click_today", 0) + 1);

    }

    public void sendImpression(final String earnMoneyImpression,final String totalRS,final String deviceid) {

        class SendImpression extends AsyncTask<String, Void, String> {

            @Override
            protected String doInBackground(String... params) {
                List<NameValuePair> list = new ArrayList<NameValuePair>();

                list.add(new BasicNameValuePair("sendimpr", earnMoneyImpression));
                list.add(new BasicNameValuePair("totalrs", totalRS));
                list.add(new BasicNameValuePair("device_id", deviceid));
                list.add(new BasicNameValuePair("refercode", prefs.getString("loginreferalcode", "12345")));
                try {
                    HttpClient httpClient = new DefaultHttpClient();

                    HttpPost httpPost = new HttpPost(AppConfig.baseUrl + AppConfig.insertImpressionPath);

                    httpPost.setEntity(new UrlEncodedFormEntity(list));

                    HttpResponse httpResponse = httpClient.execute(httpPost);

                    httpClient.getConnectionManager().shutdown();
                    if (httpResponse.getStatusLine().getStatusCode() != 200)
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
                    Toast.makeText(getApplicationContext(), "Error..", Toast.LENGTH_SHORT).show();
            }
        }

        SendImpression sendImpressionobj = new SendImpression();

        sendImpressionobj.execute(earnMoneyImpression,totalRS,deviceid);
    }

    public void sendClickDetails(final String earnMoneyClick, final String earnMoneyImpressions, final String refer, final String totalRS, final String deviceid) {

        class SendClickDetails extends AsyncTask<String, Void, String> {

            @Override
            protected String doInBackground(String... params) {
                List<NameValuePair> list = new ArrayList<NameValuePair>();

                list.add(new BasicNameValuePair("sendimpr", earnMoneyImpressions));
                list.add(new BasicNameValuePair("sendclick", earnMoneyClick));
                list.add(new BasicNameValuePair("sendreferal", refer));
                list.add(new BasicNameValuePair("totalrs", totalRS));
                list.add(new BasicNameValuePair("device_id", deviceid));
                try {
                    HttpClient httpClient = new DefaultHttpClient();

                    HttpPost httpPost = new HttpPost(AppConfig.baseUrl + AppConfig.updateStatsPath);

                    httpPost.setEntity(new UrlEncodedFormEntity(list));

                    HttpResponse httpResponse = httpClient.execute(httpPost);

                    httpClient.getConnectionManager().shutdown();
                    if (httpResponse.getStatusLine().getStatusCode() != 200)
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
                    Toast.makeText(getApplicationContext(), "Error..", Toast.LENGTH_SHORT).show();
                else
                    AppConfig.statsUpdated = true;
            }
        }

        SendClickDetails sendClickDetailsobj = new SendClickDetails();

        sendClickDetailsobj.execute(earnMoneyImpressions,earnMoneyClick,refer,totalRS,deviceid);
    }
    @Override
    public void onAdClicked(Ad ad) {
        Toast.makeText(Spinorwin_Show_Ads.this, "Ad Clicked", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        nativeAdContainer.addView(nativeAdView);

        if (nativeAd == null || nativeAd != ad) {
            return;
        }

        if (nativeAdView == null) {
            return;
        }
        // Unregister first to make sure we don't register twice.
        nativeAd.unregisterView();
        // Add the AdChoices icon
        if (adChoicesView == null && adChoicesContainer != null) {
            adChoicesView = new AdChoicesView(this, nativeAd, true);
            adChoicesContainer.addView(adChoicesView, 0);
        }

        // Bind the native ad's assets to the inflated view.
        bindNativeAd(nativeAd, nativeAdView, this);

        nativeAd.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                // User touched the ad;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    view.getId();
                }
                return false;
            }
        });
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onBackPressed() {

        Intent intent;
        if (prefs.getInt("positionads", 0) == 12) {
            prefsEditor.putInt("positionads", 0);
            prefsEditor.commit();
            intent = new Intent(this,Spinorwin_Earn_Book.class);
        } else {
            intent = new Intent(this,Spinorwin_Click_Initer.class);
        }
        startActivity(intent);
        finish();

    }
    @Override
    public void onResume() {
        if (adLeftApplication){
            showNotAlertDialog();
        }
        adTimer.cancel();
        counterText.setText("Seconds remaining: "+20);
        super.onResume();
        if (bannerAdView1 != null) {
            bannerAdView1.resume();
        }
        if (bannerAdView2 != null) {
            bannerAdView2.resume();
        }
        if (bannerAdView3 != null) {
            bannerAdView3.resume();
        }
    }
    @Override
    public void onPause() {

        // Pause the AdView.
        if (bannerAdView1 != null) {
            bannerAdView1.pause();
        }
        if (bannerAdView2 != null) {
            bannerAdView2.pause();
        }
        if (bannerAdView3 != null) {
            bannerAdView3.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        adTimer.cancel();
        // Destroy the AdView.
        if (bannerAdView1 != null) {
            bannerAdView1.destroy();
        }
        if (bannerAdView2 != null) {
            bannerAdView2.destroy();
        }
        if (bannerAdView3 != null) {
            bannerAdView3.destroy();
        }

        if (nativeAd != null) {
            nativeAd.unregisterView();
            nativeAd.destroy();
        }

        super.onDestroy();
    }
}
