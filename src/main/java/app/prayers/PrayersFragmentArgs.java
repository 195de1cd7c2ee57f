/*
 * Typed destination arguments built from a navigation Bundle. fromBundle requires a non-null
 * "prayerName" and throws IllegalArgumentException otherwise. Equality, hashing and toString all
 * use only that one field.
 */
package app.prayers;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class PrayersFragmentArgs {
   public final String prayerName;

   public PrayersFragmentArgs(String prayerName){
      super();

      this.prayerName = prayerName;
   }

   /**
    * Static entry point that forwards to Companion.fromBundle, so callers need no Companion
    * instance.
    */
   public static final PrayersFragmentArgs fromBundle(Bundle bundle) {
      return PrayersFragmentArgs.Companion.fromBundle(bundle);
   }

   public boolean equals(Object other) {
      return this == other || other instanceof PrayersFragmentArgs && Intrinsics.areEqual(this.prayerName, ((PrayersFragmentArgs)other).prayerName);
   }

   public int hashCode() {
      String name = this.prayerName;
      return name != null ? name.hashCode() : 0;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("PrayersFragmentArgs(prayerName=");
      builder.append(this.prayerName);
      builder.append(")");
      return builder.toString();
   }
   public static final class Companion {
      public static final PrayersFragmentArgs fromBundle(Bundle bundle) {
         // The class loader is set before any value is read from the bundle.
         bundle.setClassLoader(PrayersFragmentArgs.class.getClassLoader());
         String prayerName;
         // A missing key and a key mapped to null both throw, each with its own message, so the
         // error shows which case occurred.
         if (bundle.containsKey("prayerName")) {
            prayerName = bundle.getString("prayerName");
            if (prayerName == null) {
               throw new IllegalArgumentException("Argument \"prayerName\" is marked as non-null but was passed a null value.");
            }
         } else {
            throw new IllegalArgumentException("Required argument \"prayerName\" is missing and does not have an android:defaultValue");
         }
         return new PrayersFragmentArgs(prayerName);
      }
   }
}
