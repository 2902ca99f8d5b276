/*
 * Registers a new account from this screen. The register click handler validates the form.
 * readInputs then copies the fields and the device's ANDROID_ID into instance fields.
 * checkUserExists fetches the user list with Volley and scans it for that device ID, and
 * registerUser posts the form to the server on a background AsyncTask. The progress dialog opened
 * in checkUserExists is shared with registerUser and stays up across both requests until a result
 * or an error dismisses it. A successful registration, like the back key and the login link,
 * returns to Spinorwin_MainActivity and finishes this activity.
 */
package digital.earnmoney.spin.win;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.android.volley.VolleyError;

public class Spinorwin_Login_Register extends Activity {
    EditText userInput;
    EditText mobileInput;
    EditText passwordInput;
    EditText confirmPasswordInput;
    EditText referralInput;
    TextView loginLink;
    ImageView registerButton;
    String deviceId;
    ProgressDialog progressDialog;
    String userName,mobileValue,passwordValue,referralValue;

    /**
     * Back always starts the login screen and finishes this one instead of popping the task stack.
     * The login link's click handler calls this to get the same effect.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, Spinorwin_MainActivity.class));
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spinorwin_login_register);
        userInput=(EditText)findViewById(R.id.register_user);
        mobileInput=(EditText)findViewById(R.id.register_mobile);
        passwordInput=(EditText)findViewById(R.id.register_pass);
        confirmPasswordInput=(EditText)findViewById(R.id.register_confpass);
        referralInput=(EditText)findViewById(R.id.frnd_referal);
        loginLink=(TextView)findViewById(R.id.login_register);
        loginLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        registerButton=(ImageView)findViewById(R.id.register);
        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rejects the form when the two password fields differ or the user name is empty,
                // and both cases show the same mismatch toast. The mobile length is checked only
                // after this passes, so a short mobile with matching passwords gets the 10-digit
                // message.
                if (!passwordInput.getText().toString().equals(confirmPasswordInput.getText().toString()) || userInput.getText().toString().equals("")) {
                    Toast.makeText(Spinorwin_Login_Register.this, "Password Mismatch....", Toast.LENGTH_SHORT).show();
                } else if (mobileInput.getText().toString().length()==10) {
                    // readInputs must run first, because the response handler and registerUser
                    // read the copied fields, not the views.
                    readInputs();
                    checkUserExists();
                }else
                    Toast.makeText(Spinorwin_Login_Register.this, "Enter 10 Digit Mobile Number.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches the full user list and registers only when no entry's device_id equals this device's
     * ID, which allows one account per device. The spinner cannot be cancelled. When registration
     * goes ahead it stays up into registerUser; otherwise it is dismissed here on a match, a JSON
     * error or a network error.
     */
    private void checkUserExists() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Connecting To Server...");
        progressDialog.show();
        JsonObjectRequest usersRequest = new JsonObjectRequest(Request.Method.GET, AppConfig.baseUrl+AppConfig.usersUrl, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONArray jsonArray=response.getJSONArray("earnmoney");
                    // No user registered yet, so this device cannot exist either
                    if (jsonArray.length()==0)
                        registerUser(userName,mobileValue,passwordValue,deviceId,referralValue);
                    for (int i=0;i<jsonArray.length();i++){
                        JSONObject jsonObject=jsonArray.getJSONObject(i);
                        // The comparison uses the device ID alone; mobile and user name play no
                        // part. Example: with entries [A, B] and B matching this device, i = 0
                        // neither matches nor is last, then i = 1 shows the exists toast and
                        // stops.
                        if (deviceId.equals(jsonObject.getString("device_id"))){
                            Toast.makeText(Spinorwin_Login_Register.this, "User Already Exist..", Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();
                            break;
                        }
                        // Register only once the whole list was checked without a match
                        if ((jsonArray.length()-1)==i)
                            registerUser(userName,mobileValue,passwordValue,deviceId,referralValue);
                    }
                } catch (JSONException e) {
                    progressDialog.dismiss();
                    Toast.makeText(Spinorwin_Login_Register.this, "Error..", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        },  new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Log.i("e==>", " --error-- " + error.getMessage());

            }
        });
        // The first argument is the initial socket timeout in milliseconds: 500000 ms, about eight
        // minutes. A slow server can therefore hold the spinner that long per attempt before the
        // error listener runs.
        usersRequest.setRetryPolicy(new DefaultRetryPolicy(500000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // A fresh request queue is created on each call, using the application context.
        Volley.newRequestQueue(getApplicationContext()).add(usersRequest);

    }

    public void readInputs(){
        // ANDROID_ID is the key the server list is matched against. It is read at click time
        // together with the form values.
        deviceId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        userName = userInput.getText().toString();
        mobileValue = mobileInput.getText().toString();
        passwordValue = passwordInput.getText().toString();
        referralValue = referralInput.getText().toString();
    }
    /**
     * Runs the registration POST off the main thread through a local AsyncTask. The values go in
     * through its constructor, and doInBackground does not read the strings passed to execute.
     * progressDialog must already be showing, because onPostExecute dismisses it.
     */
    public void registerUser(String user, String mobile,String password,String device,String refercode){
        class SendPostReqAsyncTask extends AsyncTask<String, Void, String> {
            private String user,mobile,password,device,refercode;
            public SendPostReqAsyncTask(String user, String mobile,String password,String device,String refercode) {
                this.user = user;
                this.mobile = mobile;
                this.password = password;
                this.device=device;
                this.refercode=refercode;
            }

            @Override
            protected String doInBackground(String... params) {

                // The values are sent form-urlencoded under the keys user, mobile, password,
                // device_id and refercode. An empty referral field is sent as an empty value.
                List nameValuePairs = new ArrayList();
                nameValuePairs.add(new BasicNameValuePair("user", user));
                nameValuePairs.add(new BasicNameValuePair("mobile", mobile));
                nameValuePairs.add(new BasicNameValuePair("password", password));
                nameValuePairs.add(new BasicNameValuePair("device_id", device));
                nameValuePairs.add(new BasicNameValuePair("refercode", refercode));


                try {
                    HttpClient httpClient = new DefaultHttpClient();
                    HttpPost httpPost = new HttpPost(AppConfig.baseUrl+AppConfig.registerUrl);
                    httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                    HttpResponse response = httpClient.execute(httpPost);
                    // The connection manager is shut down once the response arrives, before its
                    // status is read. Any status other than 200, or a protocol or I/O failure,
                    // yields null.
                    httpClient.getConnectionManager().shutdown();
                    if (response.getStatusLine().getStatusCode() != 200)
                        return null;

                } catch (ClientProtocolException e) {
                    return null;
                } catch (IOException e) {
                    return null;
                }

                // onPostExecute treats any non-null string as success; the text itself is never
                // shown.
                return "Data Inserted Successfully";
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                progressDialog.dismiss();
                // On failure the user stays on this form with the entered values intact and can
                // press register again.
                if (result == null) {
                    Toast.makeText(Spinorwin_Login_Register.this, "Error..", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Success leads back to the login screen rather than the dashboard. Nothing is
                // stored locally here, so the user logs in next.
                Intent intent=new Intent(Spinorwin_Login_Register.this,Spinorwin_MainActivity.class);
                startActivity(intent);
                finish();
            }
        }

        SendPostReqAsyncTask sendPostReqAsyncTask = new SendPostReqAsyncTask(user,mobile,password,device,refercode);
        sendPostReqAsyncTask.execute(user, mobile,password,device);

    }
}
