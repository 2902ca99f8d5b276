/*
 * Home screen that opens the task book, wallet or recharge screen, one per button. onCreate
 * inflates the layout, looks up the three buttons and gives each a listener that starts its
 * screen. The dashboard never finishes, so Back from any of those screens comes back here.
 */
package digital.earnmoney.spin.win;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Home screen after login, with buttons for the task book, the wallet and the recharge screen.
 */
public class Spinorwin_Dashboard extends Activity {

    /**
     * Set once in onCreate, after setContentView; findViewById before the layout is inflated would
     * return null and the listener calls would throw.
     */
    Button taskBookButton, walletButton, rechargeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spinorwin_dashboard);

        taskBookButton = (Button) findViewById(R.id.task_book);
        walletButton = (Button) findViewById(R.id.my_wallet);
        rechargeButton = (Button) findViewById(R.id.my_recharge);

        // Each listener builds an explicit Intent for one screen class, so the started screen does
        // not depend on intent filters.
        taskBookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Spinorwin_Dashboard.this, Spinorwin_TaskBook.class);
                startActivity(intent);
            }
        });

        walletButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Spinorwin_Dashboard.this, Spinorwin_My_Wallet.class);
                startActivity(intent);
            }
        });

        rechargeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Spinorwin_Dashboard.this, Spinorwin_My_Recharge.class);
                startActivity(intent);
            }
        });
    }
}
