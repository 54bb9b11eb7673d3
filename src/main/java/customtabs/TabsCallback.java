/*
 * Binder callback interface through which a remote tabs service reports events back to this
 * process. Stub receives each incoming transaction, checks the interface token, reads the
 * arguments in the sender's order, and calls the matching abstract method. ParcelHelper supplies
 * the nullable-object encoding: an int presence flag, followed by the object only when that flag
 * is nonzero. A subclass of Stub supplies the behaviour of every callback method.
 */
package customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface TabsCallback extends IInterface {
   String DESCRIPTOR = "android$support$customtabs$ICustomTabsCallback".replace('$', '.');

   void notifyMessageChannel(Bundle extras);

   void notifyLayoutBounds(int left, int top, int right, int bottom, int position, Bundle extras);

   void notifyPostMessage(Bundle extras);

   void onMessageChannelReady(Bundle extras);

   void notifyRelationship(int relation, Uri uri, boolean primary, Bundle extras);

   void notifyPosition(int x, int y, Bundle extras);

   void notifyNavigation(int navigationInfo, Bundle extras);

   void notifyExtras(Bundle extras);

   void notifyExtraCallback(String extras, Bundle resultReceiver);

   Bundle requestCustomAction(String name, Bundle extras);

   void notifyCustomEvent(String action, Bundle args);

   abstract class Stub extends Binder implements TabsCallback {
      public Stub() {
         // Registers this object under DESCRIPTOR, so a queryLocalInterface lookup in the same
         // process returns it directly instead of a proxy.
         attachInterface(this, TabsCallback.DESCRIPTOR);
      }

      @Override
      public IBinder asBinder() {
         return this;
      }

      @Override
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         String descriptor = TabsCallback.DESCRIPTOR;
         // Codes in the range 1 to 16777215 must start with the matching interface token;
         // enforceInterface throws a SecurityException when the token is not DESCRIPTOR.
         if (code >= 1 && code <= 16777215) {
            data.enforceInterface(descriptor);
         }

         // This code falls outside the checked range and gets no token check; the reply holds only
         // the descriptor string.
         if (code == 1598968902) {
            reply.writeString(descriptor);
            return true;
         } else {
            switch (code) {
               // Arguments are read in exactly the order the sender wrote them; a read out of
               // order shifts every later value.
               case 2:
                  this.notifyNavigation(data.readInt(), (Bundle)ParcelHelper.readParcelable(data, Bundle.CREATOR));
                  break;
               case 3:
                  this.notifyExtraCallback(data.readString(), (Bundle)ParcelHelper.readParcelable(data, Bundle.CREATOR));
                  break;
               case 4:
                  this.onMessageChannelReady((Bundle)ParcelHelper.readParcelable(data, Bundle.CREATOR));
                  // Writes a no-exception header, so a caller reading the reply with readException
                  // sees success.
                  reply.writeNoException();
                  break;
               case 5:
                  this.notifyCustomEvent(data.readString(), (Bundle)ParcelHelper.readParcelable(data, Bundle.CREATOR));
                  reply.writeNoException();
                  break;
               case 6:
                  // The boolean travels as an int, and any nonzero value reads as true.
                  this.notifyRelationship(data.readInt(), (Uri)ParcelHelper.readParcelable(data, Uri.CREATOR), data.readInt() != 0, (Bundle)ParcelHelper.readParcelable(data, Bundle.CREATOR));
                  break;
               case 7:
                  Bundle result = this.requestCustomAction(data.readString(), (Bundle)ParcelHelper.readParcelable(data, Bundle.CREATOR));
                  reply.writeNoException();
                  // The result Bundle goes out with a presence flag, so a null result reaches the
                  // caller as null. The flag value 1 is passed on to writeToParcel.
                  ParcelHelper.writeParcelable(reply, result, 1);
                  break;
               case 8:
                  this.notifyPosition(data.readInt(), data.readInt(), (Bundle)ParcelHelper.readParcelable(data, Bundle.CREATOR));
                  break;
               case 9:
                  this.notifyPostMessage((Bundle)ParcelHelper.readParcelable(data, Bundle.CREATOR));
                  break;
               case 10:
                  this.notifyLayoutBounds(data.readInt(), data.readInt(), data.readInt(), data.readInt(), data.readInt(), (Bundle)ParcelHelper.readParcelable(data, Bundle.CREATOR));
                  break;
               case 11:
                  this.notifyExtras((Bundle)ParcelHelper.readParcelable(data, Bundle.CREATOR));
                  break;
               case 12:
                  this.notifyMessageChannel((Bundle)ParcelHelper.readParcelable(data, Bundle.CREATOR));
                  break;
               default:
                  // Unknown codes go to Binder's default handling, which decides whether they
                  // count as handled.
                  return super.onTransact(code, data, reply, flags);
            }

            // Every code that reaches here counts as handled.
            return true;
         }
      }
   }

   abstract class ParcelHelper {
      private static void writeParcelable(Parcel parcel, Parcelable parcelable, int flags) {
         // A 1 marks a present object, followed by its own serialized form; a null writes only 0.
         // The reading side must use the same layout.
         if (parcelable != null) {
            parcel.writeInt(1);
            parcelable.writeToParcel(parcel, flags);
         } else {
            parcel.writeInt(0);
         }

      }

      private static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
         // Mirrors writeParcelable: it consumes the flag and builds an object only when the flag
         // is nonzero, otherwise it returns null without reading further.
         return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
      }
   }
}
