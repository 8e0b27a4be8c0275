/*
 * Activates a licence for a map file in the background and reports the outcome as a broadcast. A
 * start request carries a map file name and a password. The service resolves a drive root, stores
 * it in a shared static field and hands both values to an asynchronous task. The task locates the
 * map file, derives a device code as chosen in settings.ini, fetches the server's product list and
 * matches the map file's contents against it. It then requests a licence for that product and
 * device; on success the licence is appended next to the map file and a status row is written
 * under the drive root. Steps log to a file there, and the task's result string, prefixed
 * "success:" or "fail:", is broadcast when it finishes.
 */
package com.brilabex.activation;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.format.Time;
import android.util.SparseArray;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

import uk.co.solravan.android.weighsoft.reference.R;

public class ActivationService extends Service {

   /**
    * Drive root plus "/Drive/Android", set on each start request before the task is executed and
    * read by the task's file helpers, so it must be assigned before execute.
    */
   private static String sPathToDrive;

   public ActivationService() {}

   /**
    * Returning null means the service cannot be bound and is used only through start requests.
    */
   @Override
   public IBinder onBind(Intent arg0) {
      return null;
   }

    /**
     * Static, so it keeps no implicit reference to the service; the context is held explicitly for
     * resources, system services and the final broadcast.
     */
    private static class ActivationTask extends AsyncTask<String, Void, String>{

       private Context mCtx;

        ActivationTask(Context ctx) {
           mCtx = ctx;
       }


       @Override
       protected void onPostExecute(String result) {
           // Runs on the main thread once the background work ends and broadcasts the result
           // string.
           result(mCtx, result);
        };


        /**
         * Expects the map file name at index 0 and the password at index 1. Each failing step
         * yields a "fail:" string instead of throwing, so the caller receives a description.
         */
        @Override
       protected String doInBackground(String... params) {

           String sResult;
           String mlm = params[0];
           String passwd = params[1];

           mlm = getMlmPath(mlm);

           if(mlm != null) {
               String devideCode = getDeviceId();

               if (devideCode == null) {
                   writeToLog("Empty device code");
                   sResult = "fail: empty device code";
               } else {

                   SparseArray<String> productIDs = getProducts(passwd);

                   if (productIDs == null) {
                       writeToLog("No products retrieved form server");
                       sResult = "fail: no products";

                   } else {

                       // The file's letters and digits, joined, must equal a product name from the
                       // server exactly, including case.
                       String product = readMlm(mlm);

                       int productID = -1;

                       // The loop does not stop on a match, so if several entries share the name
                       // the last one in array order wins.
                       for (int i = 0; i < productIDs.size(); i++) {
                           String strName = productIDs.valueAt(i);
                           if (strName.equals(product)) {
                               productID = productIDs.keyAt(i);
                           }
                       }

                       // Ids of zero or below count the same as no match, since -1 is the
                       // not-found marker.
                       if (productID > 0) {

                           String licence = getLicence(devideCode, passwd, productID);
                           if (licence == null) {
                               sResult = "fail: get licence failed";
                           } else {
                               // The licence file is written before the status row, and both only
                               // after the server returned a licence.
                               appendLicence(mlm, licence);
                               writeToLog("activation successfull");
                               writeMapStatus(sPathToDrive, mlm, devideCode, licence);
                               sResult = "success: licence activated";
                           }
                       } else {
                           writeToLog("mlm file does not match with server");
                           sResult = "fail: mlm does not match with server";
                       }
                   }
               }
           } else {
               sResult = "fail: mlm not found";
           }

           return sResult;
       }

        /**
         * Appends one semicolon-separated row to mapStatus.csv: a day.month.year hour:minute
         * timestamp, the map file path, the word Lifetime, the device code, the licence and a
         * fixed end date. Errors are printed and swallowed, so a failed write does not change the
         * task result.
         */
        private void writeMapStatus(String pathToDrive, String mlm, String devideCode, String licence) {

           String outVal;
           FileWriter out = null;

            File file = new File(pathToDrive, "mapStatus.csv");
            try {
                if(!file.exists()) {
                    file.createNewFile();
                }

                out = new FileWriter(file,true);

                Time now = new Time();
                now.setToNow();
                String currentTime = now.format("%d.%m.%y %H:%M");
                //Text to append
                outVal = currentTime +";" + mlm + ";Lifetime" + ";" + devideCode + ";" + licence + ";31.12.2037\r\n";
                out.append(outVal);

            } catch (IOException e) {
                e.printStackTrace();
            } finally {

                if(out != null)

                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
            }

        }

        /**
         * Writes license.txt in the map file's directory, taken as the path up to and including
         * its last slash. Each call adds a dash and the licence with no line break, so two
         * activations yield for example "-AAA-BBB".
         */
        private void appendLicence(String strFilePath, String strLic) {

           FileWriter out = null;
           String strPath = strFilePath.substring(0,strFilePath.lastIndexOf("/")+1);
            File file = new File(strPath, "license.txt");

            try {
                if(!file.exists()) {
                    file.createNewFile();
                }

                out = new FileWriter(file,true);

                out.append('-');

                out.append(strLic);

            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if(out != null)

                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
            }

        }

        // Encodes a value for use as a URL query parameter
        private static String encode(String value) {
            try {
                return URLEncoder.encode(value, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                return value;
            }
        }

        /**
         * Requests a licence with type=2, the password, product id and device code. Returns null
         * without a connection, on a failed request, or when the reply contains neither OK1 nor
         * OK2.
         */
        private String getLicence(String devideCode, String passwd, int IDCode) {

           String result;
           URL url = null;

           if(!isNet()) {
               writeToLog("no internet connection");
               result = null;
           } else {

               // The description parameter is sent empty; user-supplied values are URL-encoded,
               // the numeric id is not.
               String strUrl = mCtx.getString(R.string.activation_url) + "?type=2&SD_password=" + encode(passwd) + "&product_ID=" + IDCode + "&device_code=" + encode(devideCode) + "&description=";


               try {
                   url = new URL(strUrl);
               } catch (MalformedURLException e) {
                   e.printStackTrace();
               }

               // If the URL could not be built, url is still null here and httpRequest catches the
               // resulting exception and returns null.
               String httpResult = httpRequest(url);

               if (httpResult == null) {
                   writeToLog("http request failed");
                   result = null;
               } else {

                   if (httpResult.contains("OK1") || httpResult.contains("OK2")) {

                       // The licence is the trimmed reply from its fifth character on,
                       // upper-cased; for example "OK1 ab12" gives "AB12". The marker may appear
                       // anywhere in the reply, yet the first four characters are always dropped.
                       String str = httpResult.trim().substring(4).toUpperCase();
                       result = str;
                   } else {
                       result = null;
                   }

               }
           }

            return result;
        }

        /**
         * Reads the file in 1024-byte chunks and keeps only letters and digits, dropping spaces,
         * punctuation and line breaks, so "Map 1.0" becomes "Map10". A missing or unreadable file
         * yields whatever was read, possibly an empty string.
         */
        private String readMlm(String filePath) {

           byte[] buffer = new byte[1024];
           StringBuilder strBuild = new StringBuilder();
           StringBuilder strBuildLetters = new StringBuilder();
           FileInputStream in;
           char ch;

            try {
                in = new FileInputStream(filePath);

                while(in.read(buffer) != -1) {

                    strBuild.append(new String(buffer));
                }

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }


            for (int i = 0; i < strBuild.length(); i++) {

                ch = strBuild.charAt(i);

                if(Character.isLetterOrDigit(ch)) {
                    strBuildLetters.append(ch);
                }
            }



            return strBuildLetters.toString().trim();
        }





        /**
         * Fetches the product list with type=3 and the password. Returns null without a
         * connection, on a failed request or when the reply contains ERROR; otherwise a map from
         * product id to name.
         */
        private SparseArray<String> getProducts(String passwd) {

           SparseArray<String> result;
           URL url = null;

           if(!isNet()) {
               writeToLog("no internet connection");
               result = null;
           } else {

               result = new SparseArray<>();

               String strUrl = mCtx.getString(R.string.activation_url) + "?type=3&SD_password=" + encode(passwd);

               try {
                   url = new URL(strUrl);
               } catch (MalformedURLException e) {
                   e.printStackTrace();
               }

               String strRes = httpRequest(url);

               if (strRes == null) {
                   writeToLog("http request failed");
                   result = null;
               } else {

                   if (strRes.contains("ERROR")) {
                       writeToLog("http request err:" + strRes);
                       result = null;
                   } else {
                       // The reply is read as tab-separated triples of id, name and an ignored
                       // third field; a trailing incomplete triple is skipped. For example
                       // "4\tMapA\tx\t9\tMapB\ty" gives {4: MapA, 9: MapB}, and seven fields still
                       // give two entries.
                       String[] strArr = strRes.split("\t");

                       if (strArr.length > 0) {

                           for (int i = 0; i < strArr.length / 3; i++) {

                               // A non-numeric id field throws NumberFormatException out of the
                               // task.
                               result.put(Integer.parseInt(strArr[i * 3]), strArr[(i * 3) + 1].trim());

                           }
                       }
                   }
               }

           }
            return result;
        }

        /**
         * Opens a connection with default settings and reads the whole body; any exception,
         * including a null URL or an error status, gives null.
         */
        private String httpRequest(URL url){

           String responce = null;
           HttpURLConnection con;

            try {
                con = (HttpURLConnection) url.openConnection();
                responce = readStream(con.getInputStream());

            } catch (Exception e) {
                e.printStackTrace();
            }

            return responce;
        }



        /**
         * Joins the lines without separators, so a multi-line reply becomes one string; on a read
         * error the lines read so far are returned.
         */
        private String readStream(InputStream in){

           String line;
           StringBuilder response = new StringBuilder();
           BufferedReader rd = null;

            try {

                rd = new BufferedReader(new InputStreamReader(in));

                while ((line = rd.readLine()) != null)
                {
                    response.append(line);
                }

            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if(rd !=  null)
                    try {
                        rd.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
            }

            return response.toString();
        }


        /**
         * True only when an active network exists and reports itself connected; it says nothing
         * about reaching the server.
         */
        private boolean isNet() {

           boolean result = false;
           ConnectivityManager connectivityManager;
           NetworkInfo networkInfo;

           connectivityManager = (ConnectivityManager) mCtx.getSystemService(CONNECTIVITY_SERVICE);

            if(connectivityManager != null) {
                networkInfo = connectivityManager.getActiveNetworkInfo();

                if(networkInfo != null) {
                    result = networkInfo.isConnected();
                }
            }

            return result;
        }


        /**
         * Picks the device code source from the Device entry in settings.ini, compared without
         * case: imei, imsi, mac, uuid, serial or sdcard_reduced. Any other value, and serial on
         * API level 8 or lower, falls back to DeviceID.get for the storage path. Returns null when
         * the entry is missing.
         */
        private String getDeviceId() {

           String result = null;
           String devideCode;
           String sPathDeviceCode = sPathToDrive + "/settings.ini";
           devideCode = getValue("Device",sPathDeviceCode);

            if(devideCode == null) {

                writeToLog("Invalid Device value in settings.ini");
            } else {

               File sdcard = Environment.getExternalStorageDirectory();

               // Used when external storage is unavailable or not a directory.
               String sdcPath = "/sdcard";
               if (sdcard != null && sdcard.isDirectory()) {
                   sdcPath = sdcard.getAbsolutePath();
               }


                if (devideCode.compareToIgnoreCase("imei") == 0) {
                    TelephonyManager telephonyMgr = (TelephonyManager) mCtx.getSystemService(Context.TELEPHONY_SERVICE);

                    result = telephonyMgr.getDeviceId();
                } else if (devideCode.compareToIgnoreCase("sdcard_reduced") == 0) {

                    String dCode = DeviceID.get(sdcPath);
                    // The reduced form drops the first two characters of the full code.
                    dCode = dCode.substring(2);
                    result = dCode;

                } else if (devideCode.compareToIgnoreCase("mac") == 0) {

                    WifiManager wifiM;
                    wifiM = (WifiManager) mCtx.getSystemService(WIFI_SERVICE);
                    if (wifiM != null) {

                        boolean bWifiEnabled = wifiM.isWifiEnabled();

                        // Wi-Fi is switched on so the MAC address can be read, then restored to
                        // its earlier state below.
                        wifiM.setWifiEnabled(true);

                        WifiInfo wifiInfo;

                        wifiInfo = wifiM.getConnectionInfo();
                        if (wifiInfo != null) {
                            result = wifiInfo.getMacAddress();
                        }
                        // Colons are removed, so "aa:bb:cc:dd:ee:ff" becomes "aabbccddeeff".
                        result = result.replace(":", "");


                        wifiM.setWifiEnabled(bWifiEnabled);
                    }

                } else if (devideCode.compareToIgnoreCase("imsi") == 0) {

                    TelephonyManager telephonyMgr = (TelephonyManager) mCtx.getSystemService(Context.TELEPHONY_SERVICE);
                    result = telephonyMgr.getSubscriberId();
                } else if (devideCode.compareToIgnoreCase("uuid") == 0) {

                    result = Settings.System.getString(mCtx.getContentResolver(), Settings.Secure.ANDROID_ID);
                } else if ((devideCode.compareToIgnoreCase("serial") == 0)&&(Build.VERSION.SDK_INT>8)) {

                    result = android.os.Build.SERIAL;
                } else {

                    String dCode = DeviceID.get(sdcPath);
                    result = dCode;
                }

            }
            return result;
        }

        /**
         * Returns the given path when it exists as is; otherwise looks for the same name under the
         * drive root joined with the MapPath entry from settings.ini. Returns null, after logging,
         * when neither exists or MapPath is absent.
         */
        private String getMlmPath(String file){

           String mlmFile = null;
           File dir;
           String sPathDeviceCode = sPathToDrive + "/settings.ini";


           mlmFile = file;

          dir = new File(mlmFile);

           if(!dir.exists()) {

               String sPath = getValue("MapPath",sPathDeviceCode);


               if (sPath != null) {
                   // No separator is inserted between drive root and MapPath, so a MapPath of
                   // "/Maps" gives ".../Drive/Android/Maps" while "Maps" would give
                   // ".../Drive/AndroidMaps".
                   File filePath = new File((sPathToDrive +sPath), file);

                   if (filePath.exists()) {
                       mlmFile = filePath.getAbsolutePath();
                   } else {
                       writeToLog("mlm not found: " + file);
                       mlmFile = null;
                   }
               } else {
                   writeToLog("mlm not found: " + file);
                   mlmFile = null;
               }
           }

            return mlmFile;
        }




        /**
         * Returns the text after the first '=' on the first line that starts with the attribute
         * and contains '='; the value is not trimmed. Only the prefix is compared, so "Device"
         * also matches a line such as "DeviceType=x". Returns null if no line matches or the file
         * cannot be opened.
         */
        private String getValue(String attribute, String path) {


           String strValue = null;
           String strLine;
           BufferedReader is = null;
           InputStream in;

            try {
                in = new FileInputStream(path);
                is = new BufferedReader(new InputStreamReader(in));

                while ((strLine = is.readLine()) != null) {

                    if ((strLine.startsWith(attribute))) {
                        int idx = strLine.indexOf("=");
                        if (idx != -1) {
                            strValue = strLine.substring(idx + 1);
                            break;
                        }
                    }
                }

            } catch (FileNotFoundException e) {
                writeToLog("settings.ini could not be opened, path:" + path);
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if(is != null)
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
            }

            return strValue;
        }




        /**
         * Appends a line with a day-month-year time prefix to activationLog.txt under the drive
         * root; write errors are printed and otherwise ignored, so logging never stops activation.
         */
        private void writeToLog(String value) {

           FileWriter out = null;

            File file = new File(sPathToDrive ,"activationLog.txt");
            try {
                if(!file.exists()) {
                    file.createNewFile();
                }

                out = new FileWriter(file,true);


                Time now = new Time();
                now.setToNow();
                String currentTime = now.format("%d-%m-%y %T - ");
                //Text to append
                out.append(currentTime +value + "\r\n");

                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if(out != null)
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
            }
        }
   }

   /**
    * Refreshes the drive root on every start, then runs the task if both extras are present;
    * otherwise broadcasts a failure at once. START_NOT_STICKY means the system will not restart
    * the service with a null intent after killing it.
    */
   @Override
   public int onStartCommand(Intent intent, int flags, int startId) {

      sPathToDrive = getDriveRoot();

      Bundle b = intent.getExtras();
      if(b != null) {

         String mlm = b.getString("com.brilabex.intent.extra.mlm");
         String passwd = b.getString("com.brilabex.intent.extra.passwd");
         if(mlm != null && passwd != null) {
            ActivationTask activation = new ActivationTask(this);
            activation.execute(mlm, passwd);
         } else {
            result(this,"fail: password or mlm missing");
         }
      } else
         result(this,"fail: no intent extras:" + intent);

      return START_NOT_STICKY;

   }

   /**
    * Broadcasts the result string on the result action; listeners read it from the result extra.
    */
   private static void result(Context ctx, String desc) {

      Intent intent = new Intent("com.brilabex.intent.action.result");
      intent.putExtra("com.brilabex.intent.extra.result", desc);
      ctx.sendBroadcast(intent);

   }


   /**
    * Asks Util for the drive root, passing the stored path first, and appends "/Drive/Android".
    * The stored path is updated only when one already existed and the new root differs, so a first
    * run stores nothing.
    */
   private String getDriveRoot() {

      SharedPreferences preferences = getSharedPreferences("com.brilabex.preferences", MODE_PRIVATE);
      String sBrilabexDrivePrevious = preferences.getString("com.brilabex.preferences.DRIVE_PATH", null);


      String sBrilabexDrive = Util.getDriveRoot(new String[]{ sBrilabexDrivePrevious, null});

      if(sBrilabexDrivePrevious != null && !sBrilabexDrivePrevious.equals(sBrilabexDrive)) {
         SharedPreferences.Editor editor = preferences.edit();
         editor.putString("com.brilabex.preferences.DRIVE_PATH", sBrilabexDrive);
         editor.commit();
      }

      return sBrilabexDrive + "/Drive/Android";

   }
}
