/*
 * Runs a twelve-step progress screen whose position is kept in the default shared preferences
 * under "positionads". updateProgress marks each finished step with the "complete" image and puts
 * a click listener on the next step only; that listener opens Spinorwin_Show_Init or
 * Spinorwin_Show_Ads and finishes this screen. onCreate starts an asynchronous native ad load,
 * binds the twelve images, may show a one-off dialog driven by "flagcount", and then calls
 * updateProgress, so the preferences and views must be set up before that call. When the ad
 * arrives, onAdLoaded attaches the inflated ad layout and fills it through bindNativeAdView. Back
 * goes to Spinorwin_Earn_Book, and onDestroy releases the ad.
 */
package digital.earnmoney.spin.win;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.AppConfig;

public class Spinorwin_Click_Initer extends BaseActivity implements NativeAdListener {

    /**
     * Holds the inflated ad layout, but only after onAdLoaded adds it, so it stays empty if the
     * load fails.
     */
    LinearLayout adContainer;
    /**
     * Created in onCreate and read by updateProgress, the step click listeners, onBackPressed and
     * the dialog's dismiss listener, so it must be set before any of them run.
     */
    SharedPreferences prefs;
    /**
     * Every write through this editor uses commit, so each value is on disk before the code that
     * follows starts another screen.
     */
    SharedPreferences.Editor editor;

    /**
     * Created in loadNativeAd. onAdLoaded compares the callback's ad against it, and onDestroy
     * releases it.
     */
    private NativeAd nativeAd;
    private LinearLayout adChoicesContainer;
    /**
     * Built at most once; the null check in onAdLoaded stops a second AdChoicesView being added to
     * the container.
     */
    private AdChoicesView adChoicesView;
    /**
     * Inflated detached from its parent, so it stays off screen until onAdLoaded adds it to
     * adContainer.
     */
    private LinearLayout nativeAdLayout;

    /**
     * Step indicators bound to img1 through img12. Image n shows "complete" once "positionads" is
     * at least n, and image n+1 is the one step that can be clicked.
     */
    ImageView progressImage1,progressImage2,progressImage3,progressImage4,progressImage5,progressImage6,progressImage7,
            progressImage8,progressImage9,progressImage10,progressImage11,progressImage12;

    /**
     * Fills the given ad layout from the ad's text fields, then registers it with the ad so taps
     * and impressions are handled by the ad library. The context argument is not read here.
     */
    public static void bindNativeAdView(NativeAd ad, View view, Context context) {
        AdIconView icon = (AdIconView) view.findViewById(R.id.native_ad_icon);
        TextView title = (TextView) view.findViewById(R.id.native_ad_title);
        TextView body = (TextView) view.findViewById(R.id.native_ad_body);
        MediaView media = (MediaView) view.findViewById(R.id.native_ad_media);
        // Every media callback is empty, so video play, pause, volume and fullscreen events cause
        // no behaviour on this screen.
        MediaViewListener mediaListener = new MediaViewListener() {
            @Override
            public void onComplete(MediaView mediaView) {
            }

            @Override
            public void onPause(MediaView mediaView) {
            }

            @Override
            public void onPlay(MediaView mediaView) {
            }

            @Override
            public void onVolumeChange(MediaView mediaView, float volume) {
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
        };
        media.setListener(mediaListener);
        TextView socialContext = (TextView) view.findViewById(R.id.native_ad_social_context);
        Button callToAction = (Button) view.findViewById(R.id.native_ad_call_to_action);
        socialContext.setText(ad.getAdSocialContext());
        callToAction.setText(ad.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // the ad has no call to action.
        callToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        title.setText(ad.getAdvertiserName());
        body.setText(ad.getAdBodyText());
        TextView sponsoredLabel = (TextView) view.findViewById(R.id.native_ad_sponsored_label);
        sponsoredLabel.setText(ad.getSponsoredTranslation());
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(icon);
        clickableViews.add(media);
        clickableViews.add(callToAction);
        // The whole layout is the root view and the media and icon views render the creative, but
        // only the icon, media and button respond to taps; the title and body do not.
        ad.registerViewForInteraction(view, media, icon, clickableViews);
        // Tags each component with its role so the ad library can tell which view shows which part
        // of the ad.
        NativeAdBase.NativeComponentTag.tagView(icon, NativeAdBase.NativeComponentTag.AD_ICON);
        NativeAdBase.NativeComponentTag.tagView(title, NativeAdBase.NativeComponentTag.AD_TITLE);
        NativeAdBase.NativeComponentTag.tagView(body, NativeAdBase.NativeComponentTag.AD_BODY);
        NativeAdBase.NativeComponentTag.tagView(socialContext, NativeAdBase.NativeComponentTag.AD_SOCIAL_CONTEXT);
        NativeAdBase.NativeComponentTag.tagView(callToAction, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION);
    }

    /**
     * Builds the ad and its detached layout; loadAd returns at once and the result arrives later
     * through this activity's NativeAdListener methods.
     */
    private void loadNativeAd() {
        adContainer = (LinearLayout) findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // The parent is passed only so the inflated layout gets the right layout params;
        // attachToRoot is false, so it is not yet shown.
        nativeAdLayout = (LinearLayout) inflater.inflate(R.layout.spinorwin_native_back1, adContainer, false);
        adChoicesContainer = (LinearLayout) findViewById(R.id.ad_choices_container);
        // The placement id comes from AppConfig, so changing the ad unit needs no change here.
        String placementId = AppConfig.fbNativeId;
        nativeAd = new NativeAd(this, placementId);
        nativeAd.setAdListener(this);
        nativeAd.loadAd();
    }

    // Marks the finished steps as complete and makes the current step clickable
    public void updateProgress() {

        // The value counts finished steps. For a value n from 0 to 11, images 1 to n turn
        // "complete" and only image n+1 gets a listener; for example 4 marks images 1 to 4 and
        // wires image 5 to Spinorwin_Show_Init. Any other value, such as 12, matches no branch, so
        // no image is marked and none can be clicked.
        int positionAds=prefs.getInt("positionads",0);

        if(positionAds==0){
            // Step 1 is the only step that records a start time before moving on.
            progressImage1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The timestamp is written only when both "positionbook" and "positionads" are
                    // still 0, so a restart from step 1 in any other state keeps the earlier
                    // stamp.
                    if (prefs.getInt("positionbook",0)==0){
                        if (prefs.getInt("positionads",0)==0){
                            // Uses the default locale and time zone; the pattern gives date
                            // digits, an underscore, then hour, minute and second digits, fifteen
                            // characters in all.
                            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                            editor.putString("date_time",timeStamp);
                            // commit is synchronous, so the stamp is saved before the next screen
                            // starts and can read it.
                            editor.commit();
                        }
                    }

                    Intent nextScr=new Intent(Spinorwin_Click_Initer.this,Spinorwin_Show_Init.class);
                    startActivity(nextScr);
                    // Finishing removes this screen from the back stack. The click itself does not
                    // change "positionads"; the step only advances if that key is changed
                    // elsewhere.
                    finish();
                }
            });

        }else if(positionAds==1){
            // One finished step: image 1 is marked and step 2 opens the ads screen. Steps 2, 6, 9
            // and 12 go to Spinorwin_Show_Ads; all other steps go to Spinorwin_Show_Init.
            progressImage1.setImageResource(R.drawable.complete);


            progressImage2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent nextScr=new Intent(Spinorwin_Click_Initer.this,Spinorwin_Show_Ads.class);
                    startActivity(nextScr);
                    finish();
                }
            });

        }else if(positionAds==2){
            // Each later branch repeats the pattern with one more "complete" image and moves the
            // listener one image along.
            progressImage1.setImageResource(R.drawable.complete);
            progressImage2.setImageResource(R.drawable.complete);

            progressImage3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent nextScr=new Intent(Spinorwin_Click_Initer.this,Spinorwin_Show_Init.class);
                    startActivity(nextScr);
                    finish();
                }
            });
        }else if(positionAds==3){
            progressImage1.setImageResource(R.drawable.complete);
            progressImage2.setImageResource(R.drawable.complete);
            progressImage3.setImageResource(R.drawable.complete);

            progressImage4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent nextScr=new Intent(Spinorwin_Click_Initer.this,Spinorwin_Show_Init.class);
                    startActivity(nextScr);
                    finish();
                }
            });
        }else if(positionAds==4){
            progressImage1.setImageResource(R.drawable.complete);
            progressImage2.setImageResource(R.drawable.complete);
            progressImage3.setImageResource(R.drawable.complete);
            progressImage4.setImageResource(R.drawable.complete);

            progressImage5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent nextScr=new Intent(Spinorwin_Click_Initer.this,Spinorwin_Show_Init.class);
                    startActivity(nextScr);
                    finish();
                }
            });
        }else if(positionAds==5){
            progressImage1.setImageResource(R.drawable.complete);
            progressImage2.setImageResource(R.drawable.complete);
            progressImage3.setImageResource(R.drawable.complete);
            progressImage4.setImageResource(R.drawable.complete);
            progressImage5.setImageResource(R.drawable.complete);

            // Step 6 goes to the ads screen rather than the init screen.
            progressImage6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent nextScr=new Intent(Spinorwin_Click_Initer.this,Spinorwin_Show_Ads.class);
                    startActivity(nextScr);
                    finish();
                }
            });
        }else if(positionAds==6){
            progressImage1.setImageResource(R.drawable.complete);
            progressImage2.setImageResource(R.drawable.complete);
            progressImage3.setImageResource(R.drawable.complete);
            progressImage4.setImageResource(R.drawable.complete);
            progressImage5.setImageResource(R.drawable.complete);
            progressImage6.setImageResource(R.drawable.complete);

            progressImage7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent nextScr=new Intent(Spinorwin_Click_Initer.this,Spinorwin_Show_Init.class);
                    startActivity(nextScr);
                    finish();
                }
            });
        }else if(positionAds==7){
            progressImage1.setImageResource(R.drawable.complete);
            progressImage2.setImageResource(R.drawable.complete);
            progressImage3.setImageResource(R.drawable.complete);
            progressImage4.setImageResource(R.drawable.complete);
            progressImage5.setImageResource(R.drawable.complete);
            progressImage6.setImageResource(R.drawable.complete);
            progressImage7.setImageResource(R.drawable.complete);

            progressImage8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent nextScr=new Intent(Spinorwin_Click_Initer.this,Spinorwin_Show_Init.class);
                    startActivity(nextScr);
                    finish();
                }
            });
        }else if(positionAds==8){
            progressImage1.setImageResource(R.drawable.complete);
            progressImage2.setImageResource(R.drawable.complete);
            progressImage3.setImageResource(R.drawable.complete);
            progressImage4.setImageResource(R.drawable.complete);
            progressImage5.setImageResource(R.drawable.complete);
            progressImage6.setImageResource(R.drawable.complete);
            progressImage7.setImageResource(R.drawable.complete);
            progressImage8.setImageResource(R.drawable.complete);

            // Step 9 goes to the ads screen.
            progressImage9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent nextScr=new Intent(Spinorwin_Click_Initer.this,Spinorwin_Show_Ads.class);
                    startActivity(nextScr);
                    finish();
                }
            });
        }else if(positionAds==9){
            progressImage1.setImageResource(R.drawable.complete);
            progressImage2.setImageResource(R.drawable.complete);
            progressImage3.setImageResource(R.drawable.complete);
            progressImage4.setImageResource(R.drawable.complete);
            progressImage5.setImageResource(R.drawable.complete);
            progressImage6.setImageResource(R.drawable.complete);
            progressImage7.setImageResource(R.drawable.complete);
            progressImage8.setImageResource(R.drawable.complete);
            progressImage9.setImageResource(R.drawable.complete);

            progressImage10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent nextScr=new Intent(Spinorwin_Click_Initer.this,Spinorwin_Show_Init.class);
                    startActivity(nextScr);
                    finish();
                }
            });
        }else if(positionAds==10){
            progressImage1.setImageResource(R.drawable.complete);
            progressImage2.setImageResource(R.drawable.complete);
            progressImage3.setImageResource(R.drawable.complete);
            progressImage4.setImageResource(R.drawable.complete);
            progressImage5.setImageResource(R.drawable.complete);
            progressImage6.setImageResource(R.drawable.complete);
            progressImage7.setImageResource(R.drawable.complete);
            progressImage8.setImageResource(R.drawable.complete);
            progressImage9.setImageResource(R.drawable.complete);
            progressImage10.setImageResource(R.drawable.complete);

            progressImage11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent nextScr=new Intent(Spinorwin_Click_Initer.this,Spinorwin_Show_Init.class);
                    startActivity(nextScr);
                    finish();
                }
            });
        }else if(positionAds==11){
            progressImage1.setImageResource(R.drawable.complete);
            progressImage2.setImageResource(R.drawable.complete);
            progressImage3.setImageResource(R.drawable.complete);
            progressImage4.setImageResource(R.drawable.complete);
            progressImage5.setImageResource(R.drawable.complete);
            progressImage6.setImageResource(R.drawable.complete);
            progressImage7.setImageResource(R.drawable.complete);
            progressImage8.setImageResource(R.drawable.complete);
            progressImage9.setImageResource(R.drawable.complete);
            progressImage10.setImageResource(R.drawable.complete);
            progressImage11.setImageResource(R.drawable.complete);

            // Last step: after this, a value of 12 leaves every image unmarked, so progress must
            // be reset before the cycle can start again.
            progressImage12.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent nextScr=new Intent(Spinorwin_Click_Initer.this,Spinorwin_Show_Ads.class);
                    startActivity(nextScr);
                    finish();
                }
            });
        }


    }

    @Override
    public void onBackPressed() {
        // The counter is cleared only after all twelve steps are done; any lower value is kept, so
        // coming back later resumes at the same step.
        int positionAds=prefs.getInt("positionads",0);
        if(positionAds==12){
            editor.putInt("positionads",0);
            editor.commit();
        }


        // super.onBackPressed is not called, so back always replaces this screen with
        // Spinorwin_Earn_Book instead of just closing it.
        Intent book=new Intent(Spinorwin_Click_Initer.this, Spinorwin_Earn_Book.class);
        startActivity(book);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spinorwin_click_initer);

        // The ad load starts before the preferences exist; this works only because the ad
        // callbacks touch ad fields alone and arrive later.
        loadNativeAd();

        // The default preferences file is shared with any other code that reads the same keys, so
        // "positionads", "positionbook" and "flagcount" are visible across screens.
        prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        editor = prefs.edit();

        // All twelve must be bound before updateProgress runs, because each branch dereferences
        // several of them.
        progressImage1 = findViewById(R.id.img1);
        progressImage2 = findViewById(R.id.img2);
        progressImage3 = findViewById(R.id.img3);
        progressImage4 = findViewById(R.id.img4);
        progressImage5 = findViewById(R.id.img5);
        progressImage6 = findViewById(R.id.img6);
        progressImage7 = findViewById(R.id.img7);
        progressImage8 = findViewById(R.id.img8);
        progressImage9 = findViewById(R.id.img9);
        progressImage10 = findViewById(R.id.img10);
        progressImage11 = findViewById(R.id.img11);
        progressImage12 = findViewById(R.id.img12);


        // The dialog appears only when the counter is exactly 2; the counter is advanced on
        // dismissal, not here.
        if (prefs.getInt("flagcount", 0) == 2) {
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.ad_xx);
            Button close = (Button) dialog.findViewById(R.id.btn_ad);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            // Runs on every dismissal path, whether by the close button or by cancelling the
            // dialog, so the counter moves on and the link opens either way.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    // Reached only with a stored value of 2, this writes 3, so the dialog does not
                    // reappear on the next visit. The wrap above 5 back to 1 keeps any other
                    // starting value within 1 to 5.
                    int flagCount = prefs.getInt("flagcount", 0) + 1;
                    if (flagCount > 5) {
                        flagCount = 1;
                    }
                    Log.println(Log.ASSERT,"fewsf",""+flagCount);
                    editor.putInt("flagcount", flagCount);
                    editor.commit();
                    // Opens a Play Store listing with a view intent after the dialog is dismissed;
                    // this screen stays open underneath.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.partnerapp")));
                }
            });
            // show does not block, so updateProgress runs right away and the steps are already
            // wired beneath the dialog.
            dialog.show();
        }
        updateProgress();
    }

    @Override
    public void onDestroy() {
        // unregisterView runs before destroy so the ad library lets go of the layout's views
        // before the ad is released.
        if (nativeAd != null) {
            nativeAd.unregisterView();
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * No action on media download; the ad is shown from onAdLoaded instead.
     */
    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    /**
     * A failed load leaves adContainer empty, since the layout is attached only in onAdLoaded.
     */
    @Override
    public void onError(Ad ad, AdError error) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The layout is added before the checks below, so an early return still leaves the unbound
        // layout in the container.
        adContainer.addView(nativeAdLayout);
        // Ignores callbacks for any ad other than the one this screen created.
        if (nativeAd == null || nativeAd != ad) {
            return;
        }
        if (nativeAdLayout == null) {
            return;
        }
        // Clears any earlier registration so bindNativeAdView can register the layout again
        // without overlap.
        nativeAd.unregisterView();
        if (adChoicesView == null && adChoicesContainer != null) {
            adChoicesView = new AdChoicesView(this, nativeAd, true);
            adChoicesContainer.addView(adChoicesView, 0);
        }
        // The layout is already attached at this point, so filling its views updates what is on
        // screen directly.
        bindNativeAdView(nativeAd, nativeAdLayout, this);
        // Returns false so the touch is not consumed and the ad's normal click handling still
        // runs; on a press down it only reads the view id.
        nativeAd.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    view.getId();
                }
                return false;
            }
        });
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Shows a short "Ad Clicked" toast; navigation after the click is left to the ad library.
        Toast.makeText(Spinorwin_Click_Initer.this, "Ad Clicked", Toast.LENGTH_SHORT).show();
    }

    /**
     * Impressions are logged by the ad library itself; this screen takes no action.
     */
    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
