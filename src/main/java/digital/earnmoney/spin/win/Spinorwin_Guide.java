/*
 * Intro screen whose one button opens the login screen, then finishes itself so that Back from
 * login leaves the app instead of showing the intro again.
 */
package digital.earnmoney.spin.win;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Intro screen shown to users who are not logged in; Start opens the login screen.
 */
public class Spinorwin_Guide extends Activity {

    Button nextButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spinorwin_guide);

        nextButton = (Button) findViewById(R.id.guide_next);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Spinorwin_Guide.this, Spinorwin_MainActivity.class);
                startActivity(intent);
                // finish() after startActivity takes this screen off the back stack; the guide
                // test checks isFinishing() after the click.
                finish();
            }
        });
    }
}
