/*
 * Resolves resource ids by name through reflection on the host package's generated R inner
 * classes. getInstance must run once with a Context before any getter, because only the
 * constructor loads the class references into static fields; until then lookups throw
 * IllegalArgumentException. A name with no matching field gives -1 instead of an exception.
 */
package com.solsalio.core;

import android.content.Context;
import android.util.Log;

public final class ResLoader {

   private static Class idClass = null;
   private static Class drawableClass = null;
   private static Class layoutClass = null;
   private static Class animClass = null;
   private static Class styleClass = null;
   private static ResLoader instance;
   private Context context;

   private ResLoader(Context context) {
      this.context = context;

      // Resource ids are resolved by reflection on the host app's R classes
      try {
         // The classes load in the order drawable, layout, id, anim, style. If one is missing, it
         // and the ones after it stay null, and lookups of those types throw.
         drawableClass = Class.forName(context.getPackageName() + ".R$drawable");
         layoutClass = Class.forName(context.getPackageName() + ".R$layout");
         idClass = Class.forName(context.getPackageName() + ".R$id");
         animClass = Class.forName(context.getPackageName() + ".R$anim");
         styleClass = Class.forName(context.getPackageName() + ".R$style");
         // Fills LogConfig's shared default drawable array once, with eight copies of the same
         // drawable id.
         if(LogConfig.defaultDrawableIds == null) {
            LogConfig.defaultDrawableIds = new int[]{this.lookupResId(drawableClass, "exchange_zhanwei"), this.lookupResId(drawableClass, "exchange_zhanwei"), this.lookupResId(drawableClass, "exchange_zhanwei"), this.lookupResId(drawableClass, "exchange_zhanwei"), this.lookupResId(drawableClass, "exchange_zhanwei"), this.lookupResId(drawableClass, "exchange_zhanwei"), this.lookupResId(drawableClass, "exchange_zhanwei"), this.lookupResId(drawableClass, "exchange_zhanwei")};
         }
      } catch (ClassNotFoundException e) {
         e.printStackTrace();
      }

   }

   /**
    * Only the five loaded R classes are accepted.
    */
   private static int lookupResId(Class resClass, String name) {
      int resId = -1;
      if(resClass == null) {
         throw new IllegalArgumentException("ResClass is not initialized.");
      } else if(resClass != styleClass && resClass != drawableClass && resClass != layoutClass && resClass != idClass && resClass != animClass) {
         throw new IllegalArgumentException(resClass.getCanonicalName() + " is not a valid resource type.");
      } else {
         try {
            // The R fields are static, so the argument to getInt is ignored.
            resId = resClass.getField(name).getInt(name);
            return resId;
         } catch (Exception e) {
            e.printStackTrace();
            Log.v("exchange", e.getMessage());
            return resId;
         }
      }
   }

   public static int getAnimId(String name) {
      return lookupResId(animClass, name);
   }

   /**
    * Lazily creates the single instance; later calls ignore their context, and the first context
    * stays held.
    */
   public static ResLoader getInstance(Context context) {
      if(instance == null) {
         instance = new ResLoader(context);
      }

      return instance;
   }

   public static int getIdId(String name) {
      return lookupResId(idClass, name);
   }

   public static int getDrawableId(String name) {
      return lookupResId(drawableClass, name);
   }

   public static int getLayoutId(String name) {
      return lookupResId(layoutClass, name);
   }
}
