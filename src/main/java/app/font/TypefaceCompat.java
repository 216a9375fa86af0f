/*
 * Turns a parsed font-family entry into a Typeface and keeps results in a small shared cache.
 * createTypeface takes one of two paths. A resource family is built at once by the SDK-specific
 * impl chosen in the static block. A provider family first tries a named system font; failing
 * that, it asks FontRequestWorker for the font, either waiting on the calling thread or
 * registering a reply and returning null so the callback gets the result later. Non-null results
 * are stored under createCacheKey's key, except a system font returned early;
 * createAndCacheTypeface uses the same key for single font files.
 */
package app.font;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import c0.FontFamilyParser.Entry;
import c0.FontFamilyParser.ProviderEntry;
import c0.FontFamilyParser.ResourceEntry;
import c0.FontResources.Callback;

import i0.AsyncFontCallable;
import i0.CallbackWithHandler;
import i0.FontRequest;
import i0.FontRequestWorker;
import i0.PendingReplyConsumer;
import i0.ReplyConsumer;
import i0.ReplyRunnable;
import i0.SyncFontCallable;
import i0.TypefaceFailedRunnable;
import i0.TypefaceRetrievedRunnable;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import k0.Consumer;
import p.LruCache;
import p.SimpleArrayMap;

public final class TypefaceCompat {
   /**
    * Shared by all callers and keyed by createCacheKey strings; both createAndCacheTypeface and
    * createTypeface write to it.
    */
   public static final LruCache<String, Typeface> typefaceCache;
   /**
    * Chosen once in the static block by SDK level, and every font build in this class goes through
    * it.
    */
   public static TypefaceCompatImpl impl;

   static {
      // Checks run from newest to oldest SDK, so each device gets the highest implementation it
      // supports; for example SDK 27 skips 29 and 28 and takes Api26TypefaceCompatImpl.
      if (Build.VERSION.SDK_INT >= 29) {
         impl = new Api29TypefaceCompatImpl();
      } else if (Build.VERSION.SDK_INT >= 28) {
         impl = new Api28TypefaceCompatImpl();
      } else if (Build.VERSION.SDK_INT >= 26) {
         impl = new Api26TypefaceCompatImpl();
      } else {
         boolean api24Usable = false;
         if (Build.VERSION.SDK_INT >= 24) {
            // The API 24 implementation depends on a method found by reflection
            Method reflectedMethod = Api24TypefaceCompatImpl.reflectedMethod;
            if (reflectedMethod == null) {
               // Only a warning is logged; class setup goes on and falls back to the base
               // implementation below.
               Log.w("TypefaceCompatApi24Impl", "Unable to collect necessary private methods.Fallback to legacy implementation.");
            }
            api24Usable = reflectedMethod != null;
         }

         // Below SDK 24, or when the reflection lookup failed, api24Usable stays false and
         // BaseTypefaceCompatImpl is used.
         if (api24Usable) {
            impl = new Api24TypefaceCompatImpl();
         } else {
            impl = new BaseTypefaceCompatImpl();
         }
      }

      // Created with a maximum size of 16.
      typefaceCache = new LruCache<>(16);
   }

   /**
    * Caches only when creation succeeds, so a null result is returned uncached and a later call
    * tries again.
    */
   public static Typeface createAndCacheTypeface(Context context, Resources resources, int id, String path, int cookie, int style) {
      Typeface typeface = impl.createFromFontFile(context, resources, id, path, style);
      if (typeface != null) {
         typefaceCache.put(createCacheKey(resources, id, path, cookie, style), typeface);
      }

      return typeface;
   }

   /**
    * Joins package name, path, cookie, id and style with '-'; for example package app, path
    * res/font/a.ttf, cookie 0, id 42, style 1 gives app-res/font/a.ttf-0-42-1. id must be a valid
    * resource id, since getResourcePackageName throws Resources.NotFoundException otherwise.
    */
   public static String createCacheKey(Resources resources, int id, String path, int cookie, int style) {
      StringBuilder builder = new StringBuilder(resources.getResourcePackageName(id));
      builder.append('-');
      builder.append(path);
      builder.append('-');
      builder.append(cookie);
      builder.append('-');
      builder.append(id);
      builder.append('-');
      builder.append(style);
      return builder.toString();
   }

   /**
    * Returns the typeface when it is ready now, and null when it will only reach fontCallback
    * later or the fetch failed. For provider entries, isBlocking, fetchStrategy and whether a
    * callback was given decide between waiting and a callback-driven fetch.
    */
   public static Typeface createTypeface(Context context, Entry entry, Resources resources, int id, String path, int cookie, int style, Callback fontCallback, boolean isBlocking) {
      Typeface typeface = null;
      Typeface typeface2;
      if (entry instanceof ProviderEntry) {
         ProviderEntry providerEntry = (ProviderEntry)entry;
         // A family that resolves to the same typeface as the default is treated as not found, so
         // typeface2 falls through to null and the provider fetch runs.
         systemFont: {
            String familyName = providerEntry.systemFontFamilyName;
            if (familyName != null && !familyName.isEmpty()) {
               Typeface systemTypeface = Typeface.create(familyName, 0);
               Typeface defaultTypeface = Typeface.create(Typeface.DEFAULT, 0);
               if (systemTypeface != null) {
                  typeface2 = systemTypeface;
                  if (!systemTypeface.equals(defaultTypeface)) {
                     break systemFont;
                  }
               }
            }

            typeface2 = null;
         }

         // A system font goes to the callback directly on this thread and is returned without
         // entering typefaceCache.
         if (typeface2 != null) {
            if (fontCallback != null) {
               fontCallback.onTypefaceResult(typeface2);
            }

            return typeface2;
         }

         // With isBlocking true, the fetch waits only when fetchStrategy is 0; with isBlocking
         // false, it waits only when there is no callback to receive a later result. For example,
         // isBlocking false with a callback takes the callback path, and so does isBlocking true
         // with fetchStrategy 1.
         boolean isBlockingFetch;
         if (isBlocking) {
            isBlockingFetch = false;
            if (providerEntry.fetchStrategy == 0) {
               isBlockingFetch = true;
            }
         } else {
            if (fontCallback == null) {
               isBlockingFetch = true;
            } else {
               isBlockingFetch = false;
            }
         }

         // -1 means wait without a limit. This is always the value when isBlocking is false, so
         // the entry's timeout applies only to blocking loads.
         int timeout;
         if (isBlocking) {
            timeout = providerEntry.timeout;
         } else {
            timeout = -1;
         }

         // Cache hits and the timeout failure are posted to this handler; other results go through
         // callbackWrapper, which holds it.
         Handler callerThreadHandler = Callback.getHandler();
         FontResultReceiver fontResultReceiver = new FontResultReceiver(fontCallback);
         FontRequest fontRequest = providerEntry.request;
         CallbackWithHandler callbackWrapper = new CallbackWithHandler(fontResultReceiver, callerThreadHandler);
         if (isBlockingFetch) {
            // The worker's own cache, keyed by request and style, is checked before any load
            // starts.
            String cacheId = FontRequestWorker.createCacheId(fontRequest, style);
            Typeface cached = FontRequestWorker.typefaceCache.get(cacheId);
            if (cached != null) {
               // Even on a hit, the callback is posted rather than called, so it runs on the
               // handler's thread after this method has returned the typeface.
               callerThreadHandler.post(new TypefaceRetrievedRunnable(fontResultReceiver, cached));
               typeface2 = cached;
            } else if (timeout == -1) {
               FontRequestWorker.TypefaceResult result = FontRequestWorker.getFontSync(cacheId, context, fontRequest, style);
               callbackWrapper.onTypefaceResult(result);
               typeface2 = result.typeface;
            } else {
               // With a limit, the load runs on the worker's executor and this thread waits at
               // most timeout milliseconds; for example, timeout 500 with a load taking 800 ms
               // ends in TimeoutException.
               SyncFontCallable fetchCallable = new SyncFontCallable(cacheId, context, fontRequest, style);
               try {
                  Future future = FontRequestWorker.executor.submit(fetchCallable);
                  Object fetched;
                  try {
                     fetched = future.get(timeout, TimeUnit.MILLISECONDS);
                  } catch (ExecutionException e) {
                     // A failure inside the load is rethrown unchecked and leaves this method;
                     // only timeout and interruption become a callback failure.
                     throw new RuntimeException(e);
                  } catch (TimeoutException e) {
                     // Rethrown as InterruptedException so the catch below treats a timeout and an
                     // interruption alike.
                     throw new InterruptedException("timeout");
                  }

                  FontRequestWorker.TypefaceResult result = (FontRequestWorker.TypefaceResult)fetched;
                  callbackWrapper.onTypefaceResult(result);
                  typeface2 = result.typeface;
               } catch (InterruptedException e) {
                  // Report the failure on the caller's handler
                  callbackWrapper.handler.post(new TypefaceFailedRunnable(callbackWrapper.callback, -3));
                  // Nothing is cached after a timeout; -3 is the same code the resource branch
                  // passes to onTypefaceRequestFailed.
                  typeface2 = null;
               }
            }
         } else {
            // Callback path: a cache hit is posted at once; otherwise the request joins or starts
            // a single fetch for this cacheId.
            String cacheId = FontRequestWorker.createCacheId(fontRequest, style);
            Typeface cached = FontRequestWorker.typefaceCache.get(cacheId);
            if (cached != null) {
               callerThreadHandler.post(new TypefaceRetrievedRunnable(fontResultReceiver, cached));
               typeface2 = cached;
            } else {
               ReplyConsumer replyConsumer = new ReplyConsumer(callbackWrapper);
               // Holding the lock makes the lookup and the insert one step, so two callers with
               // the same cacheId cannot both start a fetch.
               synchronized (FontRequestWorker.lock) {
                  SimpleArrayMap<String, ArrayList<Consumer<FontRequestWorker.TypefaceResult>>> pendingReplies = FontRequestWorker.pendingReplies;
                  ArrayList<Consumer<FontRequestWorker.TypefaceResult>> replies = pendingReplies.getOrDefault(cacheId, null);
                  if (replies != null) {
                     // A request for this font is already running; wait for its result
                     replies.add(replyConsumer);
                     // Null is returned at once, which also skips the typefaceCache write at the
                     // end.
                     return null;
                  }

                  // The list is stored before the fetch is queued, so callers arriving meanwhile
                  // join it instead of queueing a second fetch.
                  ArrayList<Consumer<FontRequestWorker.TypefaceResult>> list = new ArrayList<>();
                  list.add(replyConsumer);
                  pendingReplies.put(cacheId, list);
               }

               AsyncFontCallable fetchCallable = new AsyncFontCallable(cacheId, context, fontRequest, style);
               ThreadPoolExecutor executor = FontRequestWorker.executor;
               PendingReplyConsumer pendingReplyConsumer = new PendingReplyConsumer(cacheId);
               // Replies go to the calling thread's looper when it has one, else to the main
               // looper, since new Handler() needs a looper on the current thread.
               Handler replyHandler = Looper.myLooper() == null ? new Handler(Looper.getMainLooper()) : new Handler();
               executor.execute(new ReplyRunnable<>(replyHandler, fetchCallable, pendingReplyConsumer));
               // The font arrives later through the consumers, so null is returned and nothing is
               // cached here.
               typeface2 = null;
            }
         }
      } else {
         // Resource families are built at once, and any callback is called directly on this thread
         // with the typeface or failure code -3.
         typeface2 = impl.createFromResourceFamily(context, (ResourceEntry)entry, resources, style);
         if (fontCallback != null) {
            if (typeface2 != null) {
               fontCallback.onTypefaceResult(typeface2);
            } else {
               fontCallback.onTypefaceRequestFailed(-3);
            }
         }
      }

      // Only non-null results are cached; the early returns above never reach this point.
      if (typeface2 != null) {
         typeface = typeface2;
         typefaceCache.put(createCacheKey(resources, id, path, cookie, style), typeface2);
      }

      return typeface;
   }

   /**
    * Carries the caller's callback, which may be null, to the runnables and the wrapper that
    * report provider results.
    */
   public static final class FontResultReceiver extends com.bumptech.glide.f_2 {
      public Callback mCallback;

      public FontResultReceiver(Callback callback) {
         this.mCallback = callback;
      }
   }
}
