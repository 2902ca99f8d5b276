/*
 * Lets a user request a mobile recharge paid from the wallet balance kept in the "totalearning"
 * preference. The recharge button checks the amount against walletAmount, shows a progress dialog,
 * calls readFormFields, then calls checkAndRecharge. checkAndRecharge loads the stored recharge
 * list and calls sendRechargeRequest if this device already has an entry, or saveRecharge if it
 * does not. On success, either path runs loadEarningData, which passes walletAmount minus
 * rechargeAmount to uploadStats. Two gallery images are kept Base64-encoded in AppConfig statics
 * and sent with every request.
 */
package digital.earnmoney.spin.win;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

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
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

public class Spinorwin_My_Recharge extends Activity
{
    ImageView paytmImage, reviewImage, rechargeButton;

    /**
     * Parsed from amountField once the button's empty check passes. loadEarningData later
     * subtracts it from walletAmount, so it must still hold the amount of the request in flight.
     */
    int rechargeAmount;
    /**
     * Created only by a valid button click. The network callbacks dismiss it and rely on it
     * already existing.
     */
    private ProgressDialog progressDialog;

    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    EditText mobileField, amountField;

    /**
     * Snapshot of the form and the stored login name, taken by readFormFields. The network
     * callbacks read these fields, not the widgets.
     */
    String mobileNumber, amount, userName;
    /**
     * The balance shown in walletText. It is loaded from preferences in onCreate and replaced only
     * after a stats upload succeeds. The button compares each requested amount against it.
     */
    float walletAmount;
    TextView walletText;
    private String deviceId;

    /**
     * Compresses the bitmap to JPEG at quality 10 of 100, which keeps the request body small at
     * the cost of image detail. The bytes are returned as Base64 text, and Base64.DEFAULT wraps
     * that text with line breaks.
     */
    public static String encodeImage(Bitmap bm)
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 10, baos);
        byte[] b = baos.toByteArray();
        return Base64.encodeToString(b, Base64.DEFAULT);
    }

    /**
     * Used when this device already has a stored recharge entry. It posts both encoded images, the
     * user name, mobile number, amount and device id as one JSON body.
     */
    private void sendRechargeRequest(String userName, String mobileNo, String amount, String deviceID)
    {
        JSONObject params = new JSONObject();

        try {
            params.put("abcpaytm", AppConfig.paytmImageBase64);
            params.put("abcrevie", AppConfig.reviewImageBase64);
            params.put("usernm", userName);
            params.put("mo_nu", mobileNo);
            params.put("recharge_amt", amount);
            params.put("device_id", deviceID);

        } catch (JSONException e) {
            // A JSONException is only logged, so the request still goes out with whatever keys
            // were added before the failure.
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                AppConfig.baseUrl + AppConfig.rechargeRequestPath,
                params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                progressDialog.dismiss();
                try {
                    String msg = response.getString("msg");
                    // Only a "msg" equal to "success", in any letter case, leads to the balance
                    // deduction in loadEarningData. Any other value just closes the dialog.
                    if (msg.equalsIgnoreCase("success")) {
                        Toast.makeText(Spinorwin_My_Recharge.this, "Request Completed Sucessfully...Recharge Completed in  24 Hours", Toast.LENGTH_SHORT).show();
                        loadEarningData();
                    }
                } catch (Exception e) {
                    // Also reached when the response has no "msg" key.
                    Toast.makeText(getApplicationContext(), "Error..", Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), "Error..", Toast.LENGTH_LONG).show();

                progressDialog.dismiss();

            }
        });

        // Each attempt may take up to 500000 ms (about 8.3 minutes), so a slow upload of the
        // images is not cut off. Retry count and backoff keep Volley's defaults.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(500000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Each call builds a new request queue. Volley sends the request off the main thread and
        // delivers the listeners back on it.
        Volley.newRequestQueue(getApplicationContext()).add(jsonObjectRequest);
    }

    /**
     * Downloads every device's earnings row, but only checks whether one row belongs to this
     * device. For that row it uploads the new balance, walletAmount minus rechargeAmount. Example:
     * wallet 120.0 and recharge 50 upload totalrs "70.0". If no row matches, nothing is uploaded
     * and the balance stays the same.
     */
    private void loadEarningData()
    {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                AppConfig.baseUrl + AppConfig.earningsPath,
                null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {


                try {


                    JSONArray jsonArray = response.getJSONArray("earnmoney");



                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        // deviceId was set by readFormFields before the request chain began. A row
                        // without "device_id" throws JSONException and ends in the catch below.
                        if (deviceId.equals(jsonObject.getString("device_id")))
                        {

                            float totalRs=walletAmount - rechargeAmount;

                            // The three counters are sent as "0". Only the total carries the
                            // deduction.
                            uploadStats(String.valueOf(0), String.valueOf(0), String.valueOf(0), String.valueOf(totalRs), deviceId);




                            break;
                        }
                    }


                } catch (JSONException e) {
                    Toast.makeText(getApplicationContext(), "Error..", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), "Error..", Toast.LENGTH_LONG).show();
                Log.i("e==>", " --error-- " + error.getMessage());

            }
        });

        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(500000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        Volley.newRequestQueue(getApplicationContext()).add(jsonObjectRequest);
    }

    /**
     * Sends the same JSON body as sendRechargeRequest, but to saveRechargePath. It is chosen when
     * the device has no stored recharge entry, and on "success" it also runs loadEarningData.
     */
    private void saveRecharge(final String userName, String mobileNo, String amount, String deviceID)
    {
        JSONObject params = new JSONObject();

        try {
            params.put("abcpaytm", AppConfig.paytmImageBase64);
            params.put("abcrevie", AppConfig.reviewImageBase64);
            params.put("usernm", userName);
            params.put("mo_nu", mobileNo);
            params.put("recharge_amt", amount);
            params.put("device_id", deviceID);

        } catch (JSONException e) {
            // As in sendRechargeRequest, a build failure is logged and the partly filled body is
            // still sent.
            Log.w("----------ERRROR--->", e.getMessage());
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.POST,
                AppConfig.baseUrl +AppConfig.saveRechargePath,
                params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                progressDialog.dismiss();
                try {
                    String msg = response.getString("msg");
                    if (msg.equalsIgnoreCase("success")) {

                        Toast.makeText(getApplicationContext(), " Successfully Saved....", Toast.LENGTH_LONG).show();
                        loadEarningData();


                    }
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Error..", Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Error..", Toast.LENGTH_LONG).show();
            }
        });

        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(500000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        Volley.newRequestQueue(getApplicationContext()).add(jsonObjectRequest);

    }

    /**
     * Chooses which endpoint receives the recharge by comparing each stored entry's device_id with
     * this device. Trace with entries [A, B] and device B: at i=0 there is no match and it is not
     * the last entry; at i=1 it matches, so sendRechargeRequest runs. With device C, i=1 misses
     * and is the last entry, so saveRecharge runs. A well-formed list leads to exactly one of the
     * two calls.
     */
    private void checkAndRecharge() {

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                AppConfig.baseUrl + AppConfig.rechargeListPath,
                null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {


                try {


                    JSONArray jsonArray = response.getJSONArray("earnmoney");
                    // No recharge stored yet, so this device has none either
                    if (jsonArray.length() == 0)
                        saveRecharge(userName, mobileNumber, amount, deviceId);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        if (deviceId.equals(jsonObject.getString("device_id"))) {

                            // The break stops the loop so the last-index branch cannot also call
                            // saveRecharge.
                            sendRechargeRequest(userName, mobileNumber, amount,deviceId);

                            break;
                        } else {
                            // A missing match is only certain once the final entry has been
                            // compared.
                            if (jsonArray.length() - 1 == i) {

                                saveRecharge(userName, mobileNumber, amount,deviceId);

                            }

                        }
                    }


                } catch (JSONException e) {
                    // The dialog is closed here because no follow-up request will run to close it.
                    progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(), "Error..", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed list request ends the flow, so the dialog shown by the button is closed
                // here.
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Error..", Toast.LENGTH_LONG).show();
                Log.i("e==>", " --error-- " + error.getMessage());

            }
        });

        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(500000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        Volley.newRequestQueue(getApplicationContext()).add(jsonObjectRequest);





    }

    /**
     * Must run before checkAndRecharge, whose callbacks read these fields. The user name falls
     * back to "earn money" when no "loginusername" has been saved.
     */
    public void readFormFields()
    {
        deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        mobileNumber = mobileField.getText().toString();
        amount = amountField.getText().toString();
        userName = prefs.getString("loginusername", "earn money");
    }

    /**
     * Opens the gallery picker with request code 201, which onActivityResult matches. Any failure
     * to start the picker is only logged.
     */
    public void pickImage(Context context)
    {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, 201);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the counters and total as a URL-encoded form on a background AsyncTask. The values
     * reach doInBackground through the final parameters captured by the local class.
     */
    public void uploadStats(final String clicks, final String impressions, final String referrals, final String totalRs, final String deviceId)
    {
        class SendPostReqAsyncTask extends AsyncTask<String, Void, String> {
            protected String doInBackground(String... strings) {
                List nameValuePairs = new ArrayList();
                nameValuePairs.add(new BasicNameValuePair("sendimpr", impressions));
                nameValuePairs.add(new BasicNameValuePair("sendclick", clicks));
                nameValuePairs.add(new BasicNameValuePair("totalrs", totalRs));
                nameValuePairs.add(new BasicNameValuePair("sendreferal", referrals));
                nameValuePairs.add(new BasicNameValuePair("device_id", deviceId));

                try {
                    HttpClient httpclient = new DefaultHttpClient();
                    HttpPost httppost = new HttpPost(AppConfig.baseUrl + AppConfig.updateStatsPath);
                    httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                    HttpResponse response = httpclient.execute(httppost);
                    httpclient.getConnectionManager().shutdown();
                    // Any status other than 200 returns null, just like a protocol or I/O failure.
                    // onPostExecute treats all of them as an error.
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
                // On failure the wallet value, label and preference stay as they were.
                if (result == null) {
                    Toast.makeText(getApplicationContext(), "Error..", Toast.LENGTH_LONG).show();
                    return;
                }
                // The wallet now holds what was uploaded, for the next recharge too
                walletAmount = Float.parseFloat(totalRs);
                walletText.setText(String.valueOf(walletAmount));
                // commit writes synchronously. onCreate reads this key back the next time the
                // screen opens.
                prefsEditor.putString("totalearning", totalRs).commit();

                // Both flags are raised only after the server accepted the new total.
                AppConfig.earningsUpdated = true ;
                AppConfig.statsUpdated = true ;
            }
        }

        SendPostReqAsyncTask sendPostReqAsyncTask = new SendPostReqAsyncTask();
        sendPostReqAsyncTask.execute(impressions, clicks, referrals, totalRs, deviceId);
    }

    /**
     * Handles only request code 201 with RESULT_OK. AppConfig.pickingPaytmImage, set by the click
     * that opened the picker, decides which slot receives the image. Each slot's bitmap, its
     * Base64 form and its preview are updated together.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 201 && resultCode == RESULT_OK) {
            if (data.getData() != null) {
                Uri uri = data.getData();

                try {

                    if (AppConfig.pickingPaytmImage) {
                        AppConfig.paytmBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                        AppConfig.paytmImageBase64 = encodeImage(AppConfig.paytmBitmap);
                        paytmImage.setImageBitmap(AppConfig.paytmBitmap);
                        // Resetting the flag means a later result goes to the second slot unless
                        // the first slot's click sets it again.
                        AppConfig.pickingPaytmImage = false;
                    } else {

                        AppConfig.reviewBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                        AppConfig.reviewImageBase64 = encodeImage(AppConfig.reviewBitmap);
                        reviewImage.setImageBitmap(AppConfig.reviewBitmap);
                    }

                } catch (IOException e) {
                    // If decoding the bitmap fails, the slot keeps its previous bitmap, encoding
                    // and preview.
                    e.printStackTrace();
                }
            } else {

                // Shown when the picker returned no URI.
                Toast.makeText(this, "Choose Other Image", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.spinorwin_my_recharge);

        prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        prefsEditor = prefs.edit();

        //***************************************** widget begin **********************************************************
        paytmImage = (ImageView) findViewById(R.id.img_paytm);
        reviewImage = (ImageView) findViewById(R.id.img_review);
        rechargeButton = (ImageView) findViewById(R.id.recharge_now);

        mobileField = (EditText) findViewById(R.id.recharge_mobile);
        amountField = (EditText) findViewById(R.id.recharge_amount);

        // Starts at "0.0" when nothing is stored. A stored value that is not a number would throw
        // NumberFormatException here.
        walletAmount = Float.parseFloat(prefs.getString("totalearning", "0.0"));

        walletText = (TextView) findViewById(R.id.wallet_amount);
        walletText.setText(String.valueOf(walletAmount));


        //*************************************************** widget end ************************************************************
        paytmImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before the picker opens because onActivityResult reads it when the result
                // comes back.
                AppConfig.pickingPaytmImage = true;
                pickImage(Spinorwin_My_Recharge.this);
            }
        });

        reviewImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the flag sends the next picked image to the second slot.
                AppConfig.pickingPaytmImage = false;
                pickImage(Spinorwin_My_Recharge.this);
            }
        });

        rechargeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mobileField.getText().toString().equals("") || amountField.getText().toString().equals("")) {
                    Toast.makeText(Spinorwin_My_Recharge.this, "Enter Details.....", Toast.LENGTH_SHORT).show();
                } else {
                    // Only whole numbers parse. Text such as "50.5" throws NumberFormatException.
                    rechargeAmount = Integer.parseInt(amountField.getText().toString());

                    // Amounts under 50 are refused. Otherwise the wallet must hold at least 50 and
                    // at least the amount. Example: wallet 80.0 with amount 60 goes ahead; wallet
                    // 40.0 with amount 50 is refused as low.
                    if (rechargeAmount < 50) {
                        Toast.makeText(Spinorwin_My_Recharge.this, "Recharge Maximum 50 Rs.", Toast.LENGTH_SHORT).show();
                    } else if (walletAmount >= 50.0f && walletAmount >= rechargeAmount) {

                        progressDialog = new ProgressDialog(Spinorwin_My_Recharge.this);
                        // Not cancelable, so the dialog stays until one of the network callbacks
                        // dismisses it.
                        progressDialog.setCancelable(false);
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        progressDialog.setMessage("Uploading Image... Please wait!");
                        progressDialog.show();
                        // Takes the form snapshot before the network chain starts, so that chain
                        // works on the values present at the moment of the click.
                        readFormFields();
                        checkAndRecharge();

                    } else {
                        Toast.makeText(Spinorwin_My_Recharge.this, "Your Wallet Amount is Low...", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
}
