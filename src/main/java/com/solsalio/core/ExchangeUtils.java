/*
 * Static helpers for screen, locale and permission queries, device and app metadata, deflate
 * compression of request text, and persistence of the last request time. saveLastRequestTime and
 * getLastRequestTime share one preferences file, key and yyyy-MM-dd HH:mm:ss pattern, so these
 * must change together. compress and getInstalledPackageNames also leave their results in the
 * static fields compressedSize and installedPackages, which other code can read after the call.
 */
package com.solsalio.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.Deflater;

public final class ExchangeUtils {
   private static String charset = "utf-8";
   public static int compressedSize;
   public static Set installedPackages = new HashSet();

   /**
    * Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 1.5 gives 15.5,
    * which becomes 15; 3 dp at density 1.5 gives 4.5 + 0.5 = 5.
    */
   public static int dpToPx(int dp, Context context) {
      return (int)(dp * context.getResources().getDisplayMetrics().density + 0.5F);
   }

   /**
    * The dates are put in order first, so the result is never negative. The millisecond difference
    * is divided down to whole seconds with truncation, so 1999 ms gives 1.
    */
   public static int secondsBetween(Date first, Date second) {
      Date later;
      Date earlier;
      if(first.after(second)) {
         later = first;
         earlier = second;
      } else {
         earlier = first;
         later = second;
      }

      long earlierTime = earlier.getTime();
      return (int)((later.getTime() - earlierTime) / 1000L);
   }

   /**
    * Returns the trimmed value from the first line of /proc/cpuinfo. It returns null if the file
    * cannot be opened or read, or if it is empty.
    */
   public static String readCpuInfo() {
      String line = null;

      try {
         FileReader fileReader = new FileReader("/proc/cpuinfo");

         try {
            BufferedReader reader = new BufferedReader(fileReader, 1024);
            line = reader.readLine();
            reader.close();
            fileReader.close();
         } catch (IOException e) {
            Log.e("MobclickAgent", "Could not read from file /proc/cpuinfo", e);
         }
      } catch (FileNotFoundException e) {
         Log.e("MobclickAgent", "Could not open file /proc/cpuinfo", e);
      }

      // Keep only the value after the first ':'
      if(line != null) {
         // When the line has no ':', indexOf returns -1, so start is 0 and the whole line is kept,
         // trimmed.
         int start = line.indexOf(':') + 1;
         line = line.substring(start).trim();
      }

      return line;
   }

   /**
    * Stores the time as text to the second; commit writes it synchronously before the method
    * returns.
    */
   public static void saveLastRequestTime(Context context, Date date) {
      SharedPreferences.Editor editor = context.getSharedPreferences("exchange_last_request_time", Context.MODE_PRIVATE).edit();
      SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      String time = format.format(date);
      editor.putString("last_request_time", time);
      editor.commit();
   }

   /**
    * True only for exactly zh_CN; zh_TW, plain zh and every other locale give false.
    */
   public static boolean isChineseLocale(Context context) {
      boolean chinese;
      if(context.getResources().getConfiguration().locale.toString().equals("zh_CN")) {
         chinese = true;
      } else {
         chinese = false;
      }

      return chinese;
   }

   /**
    * The permission is checked against this app's own package name.
    */
   public static boolean hasPermission(Context context, String permission) {
      boolean granted;
      if(context.getPackageManager().checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
         granted = true;
      } else {
         granted = false;
      }

      return granted;
   }

   /**
    * Deflates the UTF-8 bytes of the text in 8 KB chunks until the deflater reports finished.
    * compressedSize is reset and then summed per chunk, so afterwards it equals the length of the
    * returned array.
    */
   public static byte[] compress(String text) throws UnsupportedEncodingException {
      compressedSize = 0;
      Deflater deflater = new Deflater();
      byte[] input = text.getBytes(charset);
      deflater.setInput(input);
      // finish must come before the loop; without it, finished never becomes true and deflate
      // keeps waiting for more input.
      deflater.finish();
      byte[] buffer = new byte[8192];
      ByteArrayOutputStream output = new ByteArrayOutputStream();

      while(!deflater.finished()) {
         int count = deflater.deflate(buffer);
         compressedSize += count;
         output.write(buffer, 0, count);
      }

      // end releases the deflater's native resources; it is not reused after this.
      deflater.end();
      return output.toByteArray();
   }

   /**
    * Returns null instead of throwing when the text does not match the pattern.
    */
   private static Date parseDate(String text) {
      Date date = null;

      try {
         date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text);
      } catch (Exception e) {
         ;
      }

      return date;
   }

   /**
    * Builds a fresh set of every installed package name and also replaces the shared
    * installedPackages field with it, so callers of either see the same snapshot.
    */
   public static Set getInstalledPackageNames(Context context) {
      HashSet names = new HashSet();
      List packages = context.getPackageManager().getInstalledPackages(0);
      int i = 0;

      while(i < packages.size()) {
         names.add(((PackageInfo)packages.get(i)).packageName);
         ++i;
      }

      installedPackages = names;
      return names;
   }

   public static boolean isPortrait(Context context) {
      boolean portrait;
      if(context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
         portrait = true;
      } else {
         portrait = false;
      }

      return portrait;
   }

   /**
    * Reads the UMENG_APPKEY meta-data string from the manifest. It returns null when that key is
    * absent or the lookup fails. If the application has no meta-data at all, metaData is null, and
    * the resulting exception is caught and logged.
    */
   public static String getAppKey(Context context) {
      String appKey = null;

      try {
         ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
         if(info != null) {
            String value = info.metaData.getString("UMENG_APPKEY");
            if(value != null) {
               appKey = value;
            } else {
               Log.i(LogConfig.tag, "Could not read EXCHANGE_APPKEY meta-data from AndroidManifest.xml.");
            }
         }
      } catch (Exception e) {
         Log.i(LogConfig.tag, "Could not read EXCHANGE_APPKEY meta-data from AndroidManifest.xml.", e);
      }

      return appKey;
   }

   public static Date getLastRequestTime(Context context) {
      // Falls back to a fixed default time string when nothing has been saved yet, so the first
      // call still returns a date. null comes back only if the stored text fails to parse.
      return parseDate(context.getSharedPreferences("exchange_last_request_time", Context.MODE_PRIVATE).getString("last_request_time", "2011-01-01 00:00:00"));
   }
}
