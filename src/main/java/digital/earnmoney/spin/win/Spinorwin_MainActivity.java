/*
 * Handles login and password reset, and jumps straight to Spinorwin_Dashboard when a mobile number
 * is already stored in the default SharedPreferences. Login posts the credentials with Volley and
 * scans the returned earnmoney array for an entry with this device's ANDROID_ID and both matching
 * values. A hit saves mobile, user name and referral code and opens the dashboard. Reset chains
 * two dialogs: checkMobileForReset opens the new-password dialog only for an entry matching this
 * device ID and the typed mobile, then resetPassword posts the new password with the device ID.
 * deviceId and prefsEditor are set once in onCreate and shared by these paths.
 */
package digital.earnmoney.spin.win;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.InterstitialAd;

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

import unnamed.AppConfig;
import unnamed.BaseActivity;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.android.volley.VolleyError;

public class Spinorwin_MainActivity extends BaseActivity {
    EditText mobileInput;
    EditText passwordInput;
    ImageView loginButton;
    TextView forgotLink;
    TextView registerLink;
    /**
     * These three are bound when the forgot dialog opens. cancelButton and sendButton are then
     * reassigned to the new-password dialog's views when that dialog opens.
     */
    EditText forgotNumberInput;
    TextView cancelButton;
    TextView sendButton;

    EditText newPasswordInput;
    EditText confirmNewPasswordInput;
    String deviceId;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    ProgressDialog progressDialog;
    String mobileValue,passwordValue;
    /**
     * Both dialogs are created on demand by the forgot flow. resetPassword's success path
     * dismisses newPasswordDialog, so checkMobileForReset must have created it first.
     */
    Dialog forgotDialog;
    Dialog newPasswordDialog;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spinorwin_activity_main1);

        // The interstitial starts loading as soon as the screen is created, using the placement ID
        // from AppConfig.
        interstitialAd = new InterstitialAd(this, AppConfig.fbInterstitialId);

        interstitialAd.loadAd();

        // Read once here. Login and both reset steps compare or send this value, so it serves as
        // the account key for this device.
        deviceId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        prefsEditor = prefs.edit();
        // Login writes this key on success, so a stored mobile sends the user to the dashboard and
        // finishes this activity. With the empty default, a missing key falls through to the login
        // form.
        if (!prefs.getString("mobile", "").equals("")) {
            startActivity(new Intent(Spinorwin_MainActivity.this, Spinorwin_Dashboard.class));
            finish();
        }
        mobileInput=(EditText)findViewById(R.id.login_mobile);
        passwordInput=(EditText)findViewById(R.id.login_pass);
        loginButton=(ImageView)findViewById(R.id.login);
        forgotLink=(TextView)findViewById(R.id.login_forgot);
        registerLink=(TextView)findViewById(R.id.login_register);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only emptiness is tested: both fields must be non-empty. The message mentions
                // the mobile number even when only the password is blank.
                if (mobileInput.getText().toString().equals("") || passwordInput.getText().toString().equals(""))
                    Toast.makeText(Spinorwin_MainActivity.this, "Enter 10 Digit Mobile Number.", Toast.LENGTH_SHORT).show();
                else {
                    // Copies the views into mobileValue and passwordValue, which login then
                    // receives as arguments.
                    readLoginInputs();
                    login(mobileValue,passwordValue);
                }
            }
        });
        forgotLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                forgotDialog = new Dialog(Spinorwin_MainActivity.this);
                forgotDialog.setContentView(R.layout.spinorwin_login_forgot);
                forgotDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                forgotNumberInput = (EditText) forgotDialog.findViewById(R.id.number_forgot);
                cancelButton = (TextView) forgotDialog.findViewById(R.id.cancel);
                sendButton = (TextView) forgotDialog.findViewById(R.id.send);
                sendButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The typed number is passed straight to the lookup, which does all the
                        // matching.
                        checkMobileForReset(forgotNumberInput.getText().toString());
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        forgotDialog.dismiss();
                    }
                });
                forgotDialog.show();
            }
        });
        registerLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(Spinorwin_MainActivity.this,Spinorwin_Login_Register.class);
                startActivity(intent);
                // Finishing here means the register screen's back handling is what brings the user
                // back to login.
                finish();
            }
        });

    }

    /**
     * Fetches the user list with GET and looks for an entry whose device_id equals this device's
     * ID and whose mobile equals the typed number. Only then is the new-password dialog built and
     * shown. No spinner is used here and network errors are only logged, so the forgot dialog
     * stays open on failure.
     */
    private void checkMobileForReset(String mobile) {
        JsonObjectRequest usersRequest = new JsonObjectRequest(Request.Method.GET, AppConfig.baseUrl+AppConfig.usersUrl, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONArray jsonArray=response.getJSONArray("earnmoney");
                    if (jsonArray.length()==0)
                        Toast.makeText(Spinorwin_MainActivity.this, "User Not Exist..", Toast.LENGTH_SHORT).show();
                    for (int i=0;i<jsonArray.length();i++){
                        final JSONObject jsonObject=jsonArray.getJSONObject(i);
                        // Both values must match, so a correct mobile registered from another
                        // device counts as not found. Example: with three entries and the match at
                        // i = 0, the dialog opens and the loop stops. With no match, the not-exist
                        // toast shows once, at i = 2.
                        if (deviceId.equals(jsonObject.getString("device_id")) && mobile.equals(jsonObject.getString("mobile"))){
                            newPasswordDialog = new Dialog(Spinorwin_MainActivity.this);
                            newPasswordDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            newPasswordDialog.setContentView(R.layout.spinorwin_login_newpass);
                            newPasswordInput = (EditText) newPasswordDialog.findViewById(R.id.new_password);
                            confirmNewPasswordInput = (EditText) newPasswordDialog.findViewById(R.id.conf_newpassword);
                            cancelButton = (TextView) newPasswordDialog.findViewById(R.id.cancel);
                            sendButton = (TextView) newPasswordDialog.findViewById(R.id.send);
                            sendButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The forgot dialog closes before the request is sent. The
                                    // new-password dialog stays open until resetPassword reports
                                    // success.
                                    if (newPasswordInput.getText().toString().equals(confirmNewPasswordInput.getText().toString())) {
                                        forgotDialog.dismiss();
                                        resetPassword(newPasswordInput.getText().toString());
                                    }else
                                        Toast.makeText(Spinorwin_MainActivity.this, "Password Missmatch...", Toast.LENGTH_SHORT).show();

                                }
                            });
                            cancelButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    newPasswordDialog.dismiss();
                                }
                            });
                            newPasswordDialog.show();
                            break;
                        }
                        if ((jsonArray.length()-1)==i)
                            Toast.makeText(Spinorwin_MainActivity.this, "User Not Exist..", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        },  new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i("e==>", " --error-- " + error.getMessage());

            }
        });
        usersRequest.setRetryPolicy(new DefaultRetryPolicy(500000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        Volley.newRequestQueue(getApplicationContext()).add(usersRequest);

    }
    /**
     * Posts the new password with this device's ID to the reset endpoint, off the main thread. The
     * mobile is not sent, so the request names the account by device ID only. The values travel
     * through the constructor; the execute arguments are not read.
     */
    public void resetPassword(String newPassword){
        class SendPostReqAsyncTask extends AsyncTask<String, Void, String> {
            private String password,deviceId;
            public SendPostReqAsyncTask(String password,String deviceId) {
                this.password = password;
                this.deviceId=deviceId;
            }

            @Override
            protected String doInBackground(String... params) {

                List nameValuePairs = new ArrayList();
                nameValuePairs.add(new BasicNameValuePair("password", password));
                nameValuePairs.add(new BasicNameValuePair("device_id", deviceId));


                try {
                    HttpClient httpClient = new DefaultHttpClient();
                    HttpPost httpPost = new HttpPost(AppConfig.baseUrl+AppConfig.resetUrl);
                    httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                    HttpResponse response = httpClient.execute(httpPost);
                    httpClient.getConnectionManager().shutdown();
                    // A status other than 200, or any protocol or I/O exception, becomes null,
                    // which onPostExecute reports as an error.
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
                // On error the new-password dialog stays open so the user can try again. On
                // success it is dismissed and the user logs in with the new password.
                if (result == null)
                    Toast.makeText(Spinorwin_MainActivity.this, "Error..", Toast.LENGTH_SHORT).show();
                else
                    newPasswordDialog.dismiss();
            }
        }

        SendPostReqAsyncTask sendPostReqAsyncTask = new SendPostReqAsyncTask(newPassword,deviceId);
        sendPostReqAsyncTask.execute(newPassword,deviceId);

    }
    /**
     * Sends mobile and password as a JSON body in a POST to the users URL, then checks the
     * returned list locally. The spinner cannot be cancelled, so it stays up until one of the
     * dismiss calls in the handlers below runs.
     */
    public void login(final String mobile,final String password){
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Connecting To Server...");
        progressDialog.show();
        JSONObject body=new JSONObject();
        try {
            body.put("mobile",mobile);
            body.put("password",password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Log.ASSERT is the highest priority, so these two lines appear in logcat even when lower
        // levels are filtered out.
        Log.println(Log.ASSERT,"JSONArray","true");
        Log.println(Log.ASSERT,"login_select",AppConfig.baseUrl+AppConfig.usersUrl);
        JsonObjectRequest usersRequest = new JsonObjectRequest(
                Request.Method.POST, AppConfig.baseUrl+AppConfig.usersUrl,body, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONArray jsonArray=response.getJSONArray("earnmoney");
                    // An empty list can never match, so end the login attempt here
                    if (jsonArray.length()==0){
                        progressDialog.dismiss();
                        Toast.makeText(Spinorwin_MainActivity.this, "Login Error....", Toast.LENGTH_SHORT).show();
                    }
                    for (int i=0;i<jsonArray.length();i++){
                        JSONObject jsonObject=jsonArray.getJSONObject(i);
                        // An entry counts only when its device_id equals this device's ID and both
                        // its mobile and password equal the typed values. The stored user name and
                        // referral code come from that same entry.
                        if (deviceId.equals(jsonObject.getString("device_id"))){
                            if (mobile.equals(jsonObject.getString("mobile")) && password.equals(jsonObject.getString("password"))){
                                // commit writes synchronously, so the values are saved before the
                                // dashboard starts. The stored mobile makes the next launch of
                                // this screen skip straight to the dashboard.
                                prefsEditor.putString("mobile", mobile);
                                prefsEditor.putString("loginusername", jsonObject.getString("username"));
                                prefsEditor.putString("loginreferalcode", jsonObject.getString("referalcode"));
                                prefsEditor.commit();
                                progressDialog.dismiss();
                                Intent intent=new Intent(Spinorwin_MainActivity.this,Spinorwin_Dashboard.class);
                                startActivity(intent);
                                finish();
                                break;
                            }else{
                                // The last-index test guards only the dismiss. The toast shows for
                                // each entry with this device ID whose credentials differ.
                                // Example: with entries [X, Y] and Y matching the device but not
                                // the password, i = 0 does nothing, then i = 1 dismisses and
                                // toasts.
                                if ((jsonArray.length()-1)==i)
                                    progressDialog.dismiss();
                                Toast.makeText(Spinorwin_MainActivity.this, "Login Error....", Toast.LENGTH_SHORT).show();
                            }
                        }else if ((jsonArray.length()-1)==i){
                            progressDialog.dismiss();
                            Toast.makeText(Spinorwin_MainActivity.this, "Login Error....", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (JSONException e) {
                    progressDialog.dismiss();
                    Toast.makeText(Spinorwin_MainActivity.this, "Login Error....", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        },  new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Toast.makeText(Spinorwin_MainActivity.this, "Login Error....", Toast.LENGTH_SHORT).show();
                Log.i("e==>", " --error-- " + error.getMessage());

            }
        });
        // Uses the same eight-minute initial timeout as the other requests, with Volley's default
        // retry count and backoff multiplier.
        usersRequest.setRetryPolicy(new DefaultRetryPolicy(500000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        Volley.newRequestQueue(getApplicationContext()).add(usersRequest);

    }
    /**
     * Called only from the login button's handler, right before login.
     */
    public void readLoginInputs(){
        mobileValue = mobileInput.getText().toString();
        passwordValue = passwordInput.getText().toString();
    }
}
