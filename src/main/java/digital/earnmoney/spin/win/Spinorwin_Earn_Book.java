/*
 * Shows fifteen book images, sets each one's image from a saved progress index, and lets the user
 * move on only from the one book that matches that index. onCreate loads an interstitial, adds two
 * banner ads to layout containers, looks up the fifteen image views and then calls
 * refreshBookSelection. That method reads the integer "positionbook" from the default shared
 * preferences. Tapping the active book steps a second stored counter, "flagcount", through 1 to 5,
 * starts Spinorwin_Click_Initer and closes this screen. The banners follow the activity's pause,
 * resume and destroy callbacks, and Back goes to Spinorwin_TaskBook rather than the previous
 * screen.
 */
package digital.earnmoney.spin.win;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import unnamed.AdListener;
import unnamed.AdRequest;
import unnamed.AdSize;
import unnamed.AdView;
import unnamed.AppConfig;
import unnamed.InterstitialAd;

public class Spinorwin_Earn_Book  extends Activity {

    /**
     * Book images, in order, looked up in onCreate from ids book1 to book15; refreshBookSelection
     * uses all fifteen, so they must be assigned before it runs or it throws a
     * NullPointerException.
     */
    ImageView bookView1;
    ImageView bookView2;
    ImageView bookView3;
    ImageView bookView4;
    ImageView bookView5;
    ImageView bookView6;
    ImageView bookView7;
    ImageView bookView8;
    ImageView bookView9;
    ImageView bookView10;
    ImageView bookView11;
    ImageView bookView12;
    ImageView bookView13;
    ImageView bookView14;
    ImageView bookView15;
    /**
     * Created and given a load request in loadInterstitialAd.
     */
    InterstitialAd interstitialAd;
    /**
     * Top and bottom banners are built in code in onCreate; the lifecycle methods below check them
     * for null before forwarding pause, resume and destroy.
     */
    private AdView topAdView;
    private AdView bottomAdView;
    /**
     * Default shared preferences and one editor taken from them in onCreate; every book's click
     * handler writes through this same editor.
     */
    SharedPreferences preferences ;
    SharedPreferences.Editor prefsEditor;
    /**
     * Makes a new interstitial bound to this activity, gives it the unit id from AppConfig, and
     * loads it with a request that registers one test device.
     */
    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AppConfig.admobInterstitialId);
        // The builder adds a fixed test device id before build, so this request differs from the
        // plain banner requests built in onCreate.
        AdRequest adRequest = new
                AdRequest.Builder()
                .addTestDevice("7C0C1D9981A4240BF48AEA6884AE763F")
                .build();
        interstitialAd.loadAd(adRequest);
    }


    // Marks books up to the saved position as done; only the current one is clickable.
    public void refreshBookSelection() {


        // Progress index for this screen; this class only reads it. A missing key gives 0, which
        // takes the first branch, so a new install shows book 1 as the current one.
        int bookcount = preferences.getInt("positionbook", 0);
        // Each branch applies one rule: for saved value n, books 1 to n+1 get the enable image,
        // the rest get disable, and only book n+1 gets a click listener. A value outside 0 to 14
        // matches no branch, so no images are set here and no listener is attached.
        if (bookcount == 0) {
            bookView1.setImageResource(R.drawable.enable);
            bookView2.setImageResource(R.drawable.disable);
            bookView3.setImageResource(R.drawable.disable);
            bookView4.setImageResource(R.drawable.disable);
            bookView5.setImageResource(R.drawable.disable);
            bookView6.setImageResource(R.drawable.disable);
            bookView7.setImageResource(R.drawable.disable);
            bookView8.setImageResource(R.drawable.disable);
            bookView9.setImageResource(R.drawable.disable);
            bookView10.setImageResource(R.drawable.disable);
            bookView11.setImageResource(R.drawable.disable);
            bookView12.setImageResource(R.drawable.disable);
            bookView13.setImageResource(R.drawable.disable);
            bookView14.setImageResource(R.drawable.disable);
            bookView15.setImageResource(R.drawable.disable);

            // With n = 0, book 1 is the only enabled image and the only view given a handler here.
            bookView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the shared cycle counter; with no stored key this gives 0, so the
                    // first tap stores 1.
                    int i = preferences.getInt("flagcount", 0);
                    i++;
                    // Keeps the counter in 1 to 5: a stored 5 becomes 6 here and is reset to 1,
                    // while a stored 3 simply becomes 4.
                    if(i>5){
                        i=1;
                    }

                    // Writes the new counter value to the log at ASSERT priority under the given
                    // tag; it has no effect on control flow.
                    Log.println(Log.ASSERT, "fewsf", "" + i);

                    prefsEditor.putInt("flagcount", i);
                    // commit writes synchronously and returns only after the write, so the new
                    // counter is stored before the next activity is started.
                    prefsEditor.commit();

                    // Explicit intent to Spinorwin_Click_Initer; it carries no extras, so that
                    // screen gets no data from this tap except what it reads from preferences.
                    Intent intent = new Intent(Spinorwin_Earn_Book.this, Spinorwin_Click_Initer.class);
                    startActivity(intent);
                    // Closing this activity keeps it off the back stack beneath the screen just
                    // started.
                    finish();
                }
            });
        } else if (bookcount == 1) {
            bookView1.setImageResource(R.drawable.enable);
            bookView2.setImageResource(R.drawable.enable);
            bookView3.setImageResource(R.drawable.disable);
            bookView4.setImageResource(R.drawable.disable);
            bookView5.setImageResource(R.drawable.disable);
            bookView6.setImageResource(R.drawable.disable);
            bookView7.setImageResource(R.drawable.disable);
            bookView8.setImageResource(R.drawable.disable);
            bookView9.setImageResource(R.drawable.disable);
            bookView10.setImageResource(R.drawable.disable);
            bookView11.setImageResource(R.drawable.disable);
            bookView12.setImageResource(R.drawable.disable);
            bookView13.setImageResource(R.drawable.disable);
            bookView14.setImageResource(R.drawable.disable);
            bookView15.setImageResource(R.drawable.disable);
            // Only book 2 gets a handler; book 1 shows the enable image but gets no listener from
            // this call.
            bookView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Same counter step as book 1's handler: a stored 1 becomes 2 and is written
                    // back.
                    int i = preferences.getInt("flagcount", 0);
                    i++;

                    if(i>5){
                        i=1;
                    }
                    Log.println(Log.ASSERT, "fewsf", "" + i);

                    prefsEditor.putInt("flagcount", i);
                    prefsEditor.commit();

                    // As in the other handlers, the next screen opens and this one is closed.
                    Intent intent = new Intent(Spinorwin_Earn_Book.this, Spinorwin_Click_Initer.class);
                    startActivity(intent);
                    finish();
                }
            });
        } else if (bookcount == 2) {
            bookView1.setImageResource(R.drawable.enable);
            bookView2.setImageResource(R.drawable.enable);
            bookView3.setImageResource(R.drawable.enable);
            bookView4.setImageResource(R.drawable.disable);
            bookView5.setImageResource(R.drawable.disable);
            bookView6.setImageResource(R.drawable.disable);
            bookView7.setImageResource(R.drawable.disable);
            bookView8.setImageResource(R.drawable.disable);
            bookView9.setImageResource(R.drawable.disable);
            bookView10.setImageResource(R.drawable.disable);
            bookView11.setImageResource(R.drawable.disable);
            bookView12.setImageResource(R.drawable.disable);
            bookView13.setImageResource(R.drawable.disable);
            bookView14.setImageResource(R.drawable.disable);
            bookView15.setImageResource(R.drawable.disable);
            // Book 3 is the only clickable view at this position.
            bookView3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    int i = preferences.getInt("flagcount", 0);
                    i++;
                    // With a stored 5, the counter wraps to 1 here rather than reaching 6.
                    if(i>5){
                        i=1;
                    }
                    Log.println(Log.ASSERT, "fewsf", "" + i);

                    // The counter is saved with commit before the navigation lines that follow.
                    prefsEditor.putInt("flagcount", i);
                    prefsEditor.commit();

                    Intent intent = new Intent(Spinorwin_Earn_Book.this, Spinorwin_Click_Initer.class);
                    startActivity(intent);
                    finish();
                }
            });
        } else if (bookcount == 3) {
            bookView1.setImageResource(R.drawable.enable);
            bookView2.setImageResource(R.drawable.enable);
            bookView3.setImageResource(R.drawable.enable);
            bookView4.setImageResource(R.drawable.enable);
            bookView5.setImageResource(R.drawable.disable);
            bookView6.setImageResource(R.drawable.disable);
            bookView7.setImageResource(R.drawable.disable);
            bookView8.setImageResource(R.drawable.disable);
            bookView9.setImageResource(R.drawable.disable);
            bookView10.setImageResource(R.drawable.disable);
            bookView11.setImageResource(R.drawable.disable);
            bookView12.setImageResource(R.drawable.disable);
            bookView13.setImageResource(R.drawable.disable);
            bookView14.setImageResource(R.drawable.disable);
            bookView15.setImageResource(R.drawable.disable);
            // Only book 4 receives a listener.
            bookView4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // A stored 2 becomes 3 and is committed before the activity changes.
                    int i = preferences.getInt("flagcount", 0);
                    i++;
                    if(i>5){
                        i=1;
                    }
                    Log.println(Log.ASSERT, "fewsf", "" + i);

                    prefsEditor.putInt("flagcount", i);
                    prefsEditor.commit();

                    // Leaves for Spinorwin_Click_Initer and closes this screen, as in every
                    // branch.
                    Intent intent = new Intent(Spinorwin_Earn_Book.this, Spinorwin_Click_Initer.class);
                    startActivity(intent);
                    finish();
                }
            });
        } else if (bookcount == 4) {
            bookView1.setImageResource(R.drawable.enable);
            bookView2.setImageResource(R.drawable.enable);
            bookView3.setImageResource(R.drawable.enable);
            bookView4.setImageResource(R.drawable.enable);
            bookView5.setImageResource(R.drawable.enable);
            bookView6.setImageResource(R.drawable.disable);
            bookView7.setImageResource(R.drawable.disable);
            bookView8.setImageResource(R.drawable.disable);
            bookView9.setImageResource(R.drawable.disable);
            bookView10.setImageResource(R.drawable.disable);
            bookView11.setImageResource(R.drawable.disable);
            bookView12.setImageResource(R.drawable.disable);
            bookView13.setImageResource(R.drawable.disable);
            bookView14.setImageResource(R.drawable.disable);
            bookView15.setImageResource(R.drawable.disable);
            // Book 5 is the only view given a handler at this position.
            bookView5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // A stored 4 becomes 5, the largest value the wrap check lets through.
                    int i = preferences.getInt("flagcount", 0);
                    i++;
                    if(i>5){
                        i=1;
                    }
                    Log.println(Log.ASSERT, "fewsf", "" + i);

                    prefsEditor.putInt("flagcount", i);
                    prefsEditor.commit();

                    Intent intent = new Intent(Spinorwin_Earn_Book.this, Spinorwin_Click_Initer.class);
                    startActivity(intent);
                    finish();
                }
            });
        } else if (bookcount == 5) {
            bookView1.setImageResource(R.drawable.enable);
            bookView2.setImageResource(R.drawable.enable);
            bookView3.setImageResource(R.drawable.enable);
            bookView4.setImageResource(R.drawable.enable);
            bookView5.setImageResource(R.drawable.enable);
            bookView6.setImageResource(R.drawable.enable);
            bookView7.setImageResource(R.drawable.disable);
            bookView8.setImageResource(R.drawable.disable);
            bookView9.setImageResource(R.drawable.disable);
            bookView10.setImageResource(R.drawable.disable);
            bookView11.setImageResource(R.drawable.disable);
            bookView12.setImageResource(R.drawable.disable);
            bookView13.setImageResource(R.drawable.disable);
            bookView14.setImageResource(R.drawable.disable);
            bookView15.setImageResource(R.drawable.disable);
            // Only book 6 is clickable.
            bookView6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    int i = preferences.getInt("flagcount", 0);
                    i++;
                    // The counter range check is the same in every handler, so the stored value
                    // stays between 1 and 5 whichever book was tapped.
                    if(i>5){
                        i=1;
                    }
                    Log.println(Log.ASSERT, "fewsf", "" + i);

                    prefsEditor.putInt("flagcount", i);
                    prefsEditor.commit();

                    // The navigation is the same as in the other branches.
                    Intent intent = new Intent(Spinorwin_Earn_Book.this,Spinorwin_Click_Initer.class);
                    startActivity(intent);
                    finish();
                }
            });
        } else if (bookcount == 6) {
            bookView1.setImageResource(R.drawable.enable);
            bookView2.setImageResource(R.drawable.enable);
            bookView3.setImageResource(R.drawable.enable);
            bookView4.setImageResource(R.drawable.enable);
            bookView5.setImageResource(R.drawable.enable);
            bookView6.setImageResource(R.drawable.enable);
            bookView7.setImageResource(R.drawable.enable);
            bookView8.setImageResource(R.drawable.disable);
            bookView9.setImageResource(R.drawable.disable);
            bookView10.setImageResource(R.drawable.disable);
            bookView11.setImageResource(R.drawable.disable);
            bookView12.setImageResource(R.drawable.disable);
            bookView13.setImageResource(R.drawable.disable);
            bookView14.setImageResource(R.drawable.disable);
            bookView15.setImageResource(R.drawable.disable);
            // Book 7 gets the handler.
            bookView7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // A stored 0 (no key yet) becomes 1; a stored 1 becomes 2.
                    int i = preferences.getInt("flagcount", 0);
                    i++;
                    if(i>5){
                        i=1;
                    }
                    Log.println(Log.ASSERT, "fewsf", "" + i);

                    prefsEditor.putInt("flagcount", i);
                    prefsEditor.commit();

                    Intent intent = new Intent(Spinorwin_Earn_Book.this, Spinorwin_Click_Initer.class);
                    startActivity(intent);
                    finish();
                }
            });
        } else if (bookcount == 7) {
            bookView1.setImageResource(R.drawable.enable);
            bookView2.setImageResource(R.drawable.enable);
            bookView3.setImageResource(R.drawable.enable);
            bookView4.setImageResource(R.drawable.enable);
            bookView5.setImageResource(R.drawable.enable);
            bookView6.setImageResource(R.drawable.enable);
            bookView7.setImageResource(R.drawable.enable);
            bookView8.setImageResource(R.drawable.enable);
            bookView9.setImageResource(R.drawable.disable);
            bookView10.setImageResource(R.drawable.disable);
            bookView11.setImageResource(R.drawable.disable);
            bookView12.setImageResource(R.drawable.disable);
            bookView13.setImageResource(R.drawable.disable);
            bookView14.setImageResource(R.drawable.disable);
            bookView15.setImageResource(R.drawable.disable);
            // Only book 8 receives a listener.
            bookView8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The handler body is identical to book 1's; only the view it is attached to
                    // differs.
                    int i = preferences.getInt("flagcount", 0);
                    i++;
                    if(i>5){
                        i=1;
                    }
                    Log.println(Log.ASSERT, "fewsf", "" + i);

                    prefsEditor.putInt("flagcount", i);
                    prefsEditor.commit();

                    Intent intent = new Intent(Spinorwin_Earn_Book.this,Spinorwin_Click_Initer.class);
                    startActivity(intent);
                    finish();
                }
            });
        } else if (bookcount == 8) {
            bookView1.setImageResource(R.drawable.enable);
            bookView2.setImageResource(R.drawable.enable);
            bookView3.setImageResource(R.drawable.enable);
            bookView4.setImageResource(R.drawable.enable);
            bookView5.setImageResource(R.drawable.enable);
            bookView6.setImageResource(R.drawable.enable);
            bookView7.setImageResource(R.drawable.enable);
            bookView8.setImageResource(R.drawable.enable);
            bookView9.setImageResource(R.drawable.enable);
            bookView10.setImageResource(R.drawable.disable);
            bookView11.setImageResource(R.drawable.disable);
            bookView12.setImageResource(R.drawable.disable);
            bookView13.setImageResource(R.drawable.disable);
            bookView14.setImageResource(R.drawable.disable);
            bookView15.setImageResource(R.drawable.disable);
            // Book 9 gets the only handler.
            bookView9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int i = preferences.getInt("flagcount", 0);
                    i++;
                    // Wrap example: a stored 5 gives 6 here and is reset to 1.
                    if(i>5){
                        i=1;
                    }
                    Log.println(Log.ASSERT, "fewsf", "" + i);

                    prefsEditor.putInt("flagcount", i);
                    prefsEditor.commit();

                    Intent intent = new Intent(Spinorwin_Earn_Book.this,Spinorwin_Click_Initer.class);
                    startActivity(intent);

                    // finish runs after startActivity, so this screen closes once the next one has
                    // been requested.
                    finish();
                }
            });
        } else if (bookcount == 9) {
            bookView1.setImageResource(R.drawable.enable);
            bookView2.setImageResource(R.drawable.enable);
            bookView3.setImageResource(R.drawable.enable);
            bookView4.setImageResource(R.drawable.enable);
            bookView5.setImageResource(R.drawable.enable);
            bookView6.setImageResource(R.drawable.enable);
            bookView7.setImageResource(R.drawable.enable);
            bookView8.setImageResource(R.drawable.enable);
            bookView9.setImageResource(R.drawable.enable);
            bookView10.setImageResource(R.drawable.enable);
            bookView11.setImageResource(R.drawable.disable);
            bookView12.setImageResource(R.drawable.disable);
            bookView13.setImageResource(R.drawable.disable);
            bookView14.setImageResource(R.drawable.disable);
            bookView15.setImageResource(R.drawable.disable);
            // Only book 10 is clickable.
            bookView10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // A stored 3 becomes 4 before it is committed.
                    int i = preferences.getInt("flagcount", 0);
                    i++;
                    if(i>5){
                        i=1;
                    }
                    Log.println(Log.ASSERT, "fewsf", "" + i);

                    prefsEditor.putInt("flagcount", i);
                    prefsEditor.commit();

                    Intent intent = new Intent(Spinorwin_Earn_Book.this, Spinorwin_Click_Initer.class);
                    startActivity(intent);
                    finish();
                }
            });
        } else if (bookcount == 10) {
            bookView1.setImageResource(R.drawable.enable);
            bookView2.setImageResource(R.drawable.enable);
            bookView3.setImageResource(R.drawable.enable);
            bookView4.setImageResource(R.drawable.enable);
            bookView5.setImageResource(R.drawable.enable);
            bookView6.setImageResource(R.drawable.enable);
            bookView7.setImageResource(R.drawable.enable);
            bookView8.setImageResource(R.drawable.enable);
            bookView9.setImageResource(R.drawable.enable);
            bookView10.setImageResource(R.drawable.enable);
            bookView11.setImageResource(R.drawable.enable);
            bookView12.setImageResource(R.drawable.disable);
            bookView13.setImageResource(R.drawable.disable);
            bookView14.setImageResource(R.drawable.disable);
            bookView15.setImageResource(R.drawable.disable);
            // Book 11 receives the listener.
            bookView11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    int i = preferences.getInt("flagcount", 0);
                    i++;
                    if(i>5){
                        i=1;
                    }
                    Log.println(Log.ASSERT, "fewsf", "" + i);

                    // Written through the shared editor set up in onCreate.
                    prefsEditor.putInt("flagcount", i);
                    prefsEditor.commit();

                    Intent intent = new Intent(Spinorwin_Earn_Book.this, Spinorwin_Click_Initer.class);
                    startActivity(intent);
                    finish();
                }
            });
        } else if (bookcount == 11) {
            bookView1.setImageResource(R.drawable.enable);
            bookView2.setImageResource(R.drawable.enable);
            bookView3.setImageResource(R.drawable.enable);
            bookView4.setImageResource(R.drawable.enable);
            bookView5.setImageResource(R.drawable.enable);
            bookView6.setImageResource(R.drawable.enable);
            bookView7.setImageResource(R.drawable.enable);
            bookView8.setImageResource(R.drawable.enable);
            bookView9.setImageResource(R.drawable.enable);
            bookView10.setImageResource(R.drawable.enable);
            bookView11.setImageResource(R.drawable.enable);
            bookView12.setImageResource(R.drawable.enable);
            bookView13.setImageResource(R.drawable.disable);
            bookView14.setImageResource(R.drawable.disable);
            bookView15.setImageResource(R.drawable.disable);
            // Only book 12 gets a handler.
            bookView12.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // A stored 4 becomes 5 and is kept, because only values above 5 are reset.
                    int i = preferences.getInt("flagcount", 0);
                    i++;
                    if(i>5){
                        i=1;
                    }
                    Log.println(Log.ASSERT, "fewsf", "" + i);

                    prefsEditor.putInt("flagcount", i);
                    prefsEditor.commit();

                    Intent intent = new Intent(Spinorwin_Earn_Book.this,Spinorwin_Click_Initer.class);
                    startActivity(intent);
                    finish();
                }
            });
        } else if (bookcount == 12) {
            bookView1.setImageResource(R.drawable.enable);
            bookView2.setImageResource(R.drawable.enable);
            bookView3.setImageResource(R.drawable.enable);
            bookView4.setImageResource(R.drawable.enable);
            bookView5.setImageResource(R.drawable.enable);
            bookView6.setImageResource(R.drawable.enable);
            bookView7.setImageResource(R.drawable.enable);
            bookView8.setImageResource(R.drawable.enable);
            bookView9.setImageResource(R.drawable.enable);
            bookView10.setImageResource(R.drawable.enable);
            bookView11.setImageResource(R.drawable.enable);
            bookView12.setImageResource(R.drawable.enable);
            bookView13.setImageResource(R.drawable.enable);
            bookView14.setImageResource(R.drawable.disable);
            bookView15.setImageResource(R.drawable.disable);
            // Book 13 gets the handler.
            bookView13.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    int i = preferences.getInt("flagcount", 0);
                    i++;
                    if(i>5){
                        i=1;
                    }
                    Log.println(Log.ASSERT, "fewsf", "" + i);

                    prefsEditor.putInt("flagcount", i);
                    prefsEditor.commit();

                    // Same target screen as every other book.
                    Intent intent = new Intent(Spinorwin_Earn_Book.this, Spinorwin_Click_Initer.class);
                    startActivity(intent);
                    finish();
                }
            });
        } else if (bookcount == 13) {
            bookView1.setImageResource(R.drawable.enable);
            bookView2.setImageResource(R.drawable.enable);
            bookView3.setImageResource(R.drawable.enable);
            bookView4.setImageResource(R.drawable.enable);
            bookView5.setImageResource(R.drawable.enable);
            bookView6.setImageResource(R.drawable.enable);
            bookView7.setImageResource(R.drawable.enable);
            bookView8.setImageResource(R.drawable.enable);
            bookView9.setImageResource(R.drawable.enable);
            bookView10.setImageResource(R.drawable.enable);
            bookView11.setImageResource(R.drawable.enable);
            bookView12.setImageResource(R.drawable.enable);
            bookView13.setImageResource(R.drawable.enable);
            bookView14.setImageResource(R.drawable.enable);
            bookView15.setImageResource(R.drawable.disable);
            // Only book 14 is clickable.
            bookView14.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // A stored 2 becomes 3 before the commit.
                    int i = preferences.getInt("flagcount", 0);
                    i++;
                    if(i>5){
                        i=1;
                    }
                    Log.println(Log.ASSERT, "fewsf", "" + i);

                    prefsEditor.putInt("flagcount", i);
                    prefsEditor.commit();

                    Intent intent = new Intent(Spinorwin_Earn_Book.this,Spinorwin_Click_Initer.class);
                    startActivity(intent);
                    finish();
                }
            });
        } else if (bookcount == 14) {
            bookView1.setImageResource(R.drawable.enable);
            bookView2.setImageResource(R.drawable.enable);
            bookView3.setImageResource(R.drawable.enable);
            bookView4.setImageResource(R.drawable.enable);
            bookView5.setImageResource(R.drawable.enable);
            bookView6.setImageResource(R.drawable.enable);
            bookView7.setImageResource(R.drawable.enable);
            bookView8.setImageResource(R.drawable.enable);
            bookView9.setImageResource(R.drawable.enable);
            bookView10.setImageResource(R.drawable.enable);
            bookView11.setImageResource(R.drawable.enable);
            bookView12.setImageResource(R.drawable.enable);
            bookView13.setImageResource(R.drawable.enable);
            bookView14.setImageResource(R.drawable.enable);
            bookView15.setImageResource(R.drawable.enable);
            // Book 15, the last view, receives the only listener at the top position.
            bookView15.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    int i = preferences.getInt("flagcount", 0);
                    i++;
                    // Same 1 to 5 wrap as in the other fourteen handlers.
                    if(i>5){
                        i=1;
                    }
                    Log.println(Log.ASSERT, "fewsf", "" + i);

                    prefsEditor.putInt("flagcount", i);
                    prefsEditor.commit();

                    Intent intent = new Intent(Spinorwin_Earn_Book.this,Spinorwin_Click_Initer.class);
                    startActivity(intent);
                    // Closes this screen after starting Spinorwin_Click_Initer.
                    finish();
                }
            });
        }
    }

    /**
     * Back does not return to the previous activity; it opens Spinorwin_TaskBook and then closes
     * this one, so this screen is left off the back stack.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, Spinorwin_TaskBook.class));
        finish();
    }

    /**
     * Order matters: preferences and the editor are set before refreshBookSelection reads them,
     * and the fifteen views are looked up before it sets their images and listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spinorwin_earn_book);
        // Uses the default shared preferences of the base context, the same store
        // refreshBookSelection and its click handlers read and write.
        preferences = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
        // One editor is kept for the activity's life and reused by every click handler.
        prefsEditor = preferences.edit();

        // Starts the interstitial load before the banners are set up.
        loadInterstitialAd();


        // The top banner is built in code and placed in the adView1 LinearLayout from the layout.
        this.topAdView = new AdView(this);
        LinearLayout topAdContainer = (LinearLayout) findViewById(R.id.adView1);
        topAdContainer.addView(this.topAdView);
        this.topAdView.setAdUnitId(AppConfig.admobBannerId);
        // Unit id and size are set before the load request is made below.
        this.topAdView.setAdSize(AdSize.BANNER);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Makes the banner visible once an ad has loaded.
        this.topAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Spinorwin_Earn_Book.this.topAdView.setVisibility(View.VISIBLE);
            }
        });
        // The listener is attached before loadAd, so a load that finishes fast still reaches
        // onAdLoaded.
        this.topAdView.loadAd(adRequest);
        // The bottom banner uses the same steps, placed in the adView2 container.
        this.bottomAdView = new AdView(this);
        LinearLayout bottomAdContainer = (LinearLayout) findViewById(R.id.adView2);
        bottomAdContainer.addView(this.bottomAdView);
        this.bottomAdView.setAdUnitId(AppConfig.admobBannerId);
        this.bottomAdView.setAdSize(AdSize.BANNER);
        // A separate request object for the second banner.
        AdRequest adRequest1 = new AdRequest.Builder().build();
        this.bottomAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Shows the bottom banner once its ad has loaded.
                Spinorwin_Earn_Book.this.bottomAdView.setVisibility(View.VISIBLE);
            }
        });
        this.bottomAdView.loadAd(adRequest1);

        // Fifteen lookups by id; each must run before refreshBookSelection, which uses every one
        // of these fields.
        this.bookView1 = (ImageView) findViewById(R.id.book1);
        this.bookView2 = (ImageView) findViewById(R.id.book2);
        this.bookView3 = (ImageView) findViewById(R.id.book3);
        this.bookView4 = (ImageView) findViewById(R.id.book4);
        this.bookView5 = (ImageView) findViewById(R.id.book5);
        this.bookView6 = (ImageView) findViewById(R.id.book6);
        this.bookView7 = (ImageView) findViewById(R.id.book7);
        this.bookView8 = (ImageView) findViewById(R.id.book8);
        this.bookView9 = (ImageView) findViewById(R.id.book9);
        this.bookView10 = (ImageView) findViewById(R.id.book10);
        this.bookView11 = (ImageView) findViewById(R.id.book11);
        this.bookView12 = (ImageView) findViewById(R.id.book12);
        this.bookView13 = (ImageView) findViewById(R.id.book13);
        this.bookView14 = (ImageView) findViewById(R.id.book14);
        this.bookView15 = (ImageView) findViewById(R.id.book15);
        // Last step of onCreate: sets the book images and attaches the one click handler from the
        // saved progress.
        refreshBookSelection();

    }


    /**
     * Releases both banners before the superclass teardown; the null checks cover banners that
     * were never created.
     */
    public void onDestroy() {
        if (this.topAdView != null) {
            this.topAdView.destroy();
        }
        if (this.bottomAdView != null) {
            this.bottomAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Pauses both banners before the superclass pause, following the reverse order used in
     * onResume.
     */
    public void onPause() {
        if (this.topAdView != null) {
            this.topAdView.pause();
        }
        if (this.bottomAdView != null) {
            this.bottomAdView.pause();
        }
        super.onPause();
    }

    /**
     * The superclass resumes first, then each banner that exists is resumed.
     */
    public void onResume() {
        super.onResume();
        if (this.topAdView != null) {
            this.topAdView.resume();
        }
        if (this.bottomAdView != null) {
            this.bottomAdView.resume();
        }
    }
}
