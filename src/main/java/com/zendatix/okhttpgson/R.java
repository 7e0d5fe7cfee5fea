package com.zendatix.okhttpgson;

public final class R {
   private R() {
      // This class is not instantiable.
   }

   public static final class string {

        public static final int app_name=0x7f0f001c;
 
      private string() {
         // This class is not instantiable.
      }
   }
}
