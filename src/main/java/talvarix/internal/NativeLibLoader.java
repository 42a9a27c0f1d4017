/*
 * Loads a native library from the app's lib directory, trying several file names in turn before
 * falling back to System.loadLibrary. Each failed attempt is reported to the optional listener
 * with a code naming the step: 11, 12 and 13 for the file loads, and 1 or 2 for the final
 * loadLibrary. Only that last failure returns false.
 */
package talvarix.internal;

import android.content.Context;

import java.io.File;

public class NativeLibLoader {
   public static boolean loadLibrary(Context context, String libName, LoadErrorListener listener) {
      String empty = "";

      String libDir;
      try {
         String cacheDir = context.getCacheDir().toString();
         if(cacheDir.endsWith("/")) {
            cacheDir = cacheDir.substring(0, -2 + cacheDir.length());
         }

         // The lib directory is the cache dir's parent plus /lib/, e.g. /data/user/0/pkg/cache
         // gives /data/user/0/pkg/lib/. With no slash it stays empty and only System.loadLibrary
         // is tried.
         int slashIndex = cacheDir.lastIndexOf('/');
         if(slashIndex != -1) {
            libDir = cacheDir.substring(0, slashIndex) + "/lib/";
         } else {
            libDir = empty;
         }
      } catch (Throwable e) {
         // If the cache dir cannot be read, the directory is built from the package name instead.
         libDir = "/data/data/" + context.getPackageName() + "/lib/";
      }

      if(libDir.length() == 0) {
         try {
            System.loadLibrary(libName);
            return true;
         } catch (Throwable e) {
            if(listener != null) {
               listener.onLoadError(2, libName, e);
            }

            return false;
         }
      } else {
         boolean loaded;
         if((new File(libDir + libName)).exists()) {
            try {
               System.load(libDir + libName);
               loaded = true;
            } catch (Throwable e) {
               if(listener != null) {
                  listener.onLoadError(11, libDir + libName, e);
               }

               loaded = false;
            }
         } else {
            loaded = false;
         }

         // A name already ending in .so, or one just loaded, skips the .so attempt. E.g. foo tries
         // lib/foo, then lib/foo.so, then libfoo.so from lib or app_p_lib, then
         // System.loadLibrary(foo).
         String fileName;
         if(loaded || libName.endsWith(".so")) {
            fileName = libName;
         } else {
            fileName = libName + ".so";
            if((new File(libDir + fileName)).exists()) {
               try {
                  System.load(libDir + fileName);
                  loaded = true;
               } catch (Throwable e) {
                  if(listener != null) {
                     listener.onLoadError(12, libDir + fileName, e);
                  }
               }
            }
         }

         // The lib-prefixed name is tried only when the name lacks that prefix.
         if(!loaded && !fileName.startsWith("lib")) {
            String libFileName = "lib" + fileName;
            File libFile = new File(libDir + libFileName);
            // Falls back to the app_p_lib directory when the lib directory lacks the file.
            String searchDir;
            if(!libFile.exists()) {
               searchDir = libDir.replace("/lib/", "/app_p_lib/");
            } else {
               searchDir = libDir;
            }

            if((new File(searchDir + libFileName)).exists()) {
               try {
                  System.load(searchDir + libFileName);
                  loaded = true;
               } catch (Throwable e) {
                  if(listener != null) {
                     listener.onLoadError(13, searchDir + libFileName, e);
                  }
               }
            }
         }

         // The last resort uses the system search path with the unmodified libName.
         if(!loaded) {
            try {
               System.loadLibrary(libName);
            } catch (Throwable e) {
               if(listener != null) {
                  listener.onLoadError(1, libName, e);
               }

               return false;
            }
         }

         return true;
      }
   }

   public interface LoadErrorListener {
      void onLoadError(int code, String path, Throwable error);
   }
}
