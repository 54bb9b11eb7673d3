/*
 * Client side of a Binder interface to a remote tabs service. asInterface turns an IBinder into a
 * TabsService, either the local object or a Proxy. Each Proxy method packs the interface token,
 * the caller's callback binder and its arguments into a Parcel, sends it under a fixed transaction
 * code, then rethrows any remote exception and decodes the int reply. The code each method uses
 * must match what the remote service dispatches on. ParcelWriter encodes nullable Uri and Bundle
 * arguments with a presence flag.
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

public interface TabsService extends IInterface {
   String DESCRIPTOR = "android$support$customtabs$ICustomTabsService".replace('$', '.');

   boolean newSession(TabsCallback callback) throws RemoteException;

   boolean warmUp(long flags) throws RemoteException;

   boolean mayLaunchUrl(TabsCallback callback, Uri uri) throws RemoteException;

   int postMessage(TabsCallback callback, String message, Bundle extras) throws RemoteException;

   boolean setSessionExtras(TabsCallback callback, Bundle args) throws RemoteException;

   boolean prepareLaunch(TabsCallback callback, Uri url, Bundle options) throws RemoteException;

   abstract class Stub extends Binder implements TabsService {
      /**
       * Returns null for a null binder. A binder registered in this process under DESCRIPTOR is
       * returned directly, so calls skip parceling; any other binder is wrapped in a Proxy.
       */
      public static TabsService asInterface(IBinder binder) {
         if (binder == null) {
            return null;
         } else {
            IInterface iInterface = binder.queryLocalInterface(TabsService.DESCRIPTOR);
            return iInterface != null && iInterface instanceof TabsService ? (TabsService)iInterface : new Proxy(binder);
         }
      }

      private static class Proxy implements TabsService {
         /**
          * The binder every call is sent to; asBinder hands it back unchanged.
          */
         private IBinder remote;

         Proxy(IBinder remote) {
            this.remote = remote;
         }

         @Override
         public IBinder asBinder() {
            return this.remote;
         }

         @Override
         public boolean newSession(TabsCallback cb) throws RemoteException {
            // Both parcels come from the shared pool and are recycled in the finally block, even
            // when transact or readException throws.
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken(TabsService.DESCRIPTOR);
               // Sends the callback's binder so the remote side can call back into this process; a
               // null callback is written as a null binder.
               _data.writeStrongInterface(cb);
               // Code 3 selects newSession on the remote side. Flags 0 makes this a two-way call
               // that waits for the reply.
               this.remote.transact(3, _data, _reply, 0);
               // Rethrows an exception that the remote side wrote into the reply before any result
               // is read.
               _reply.readException();
               // The remote side's boolean arrives as an int, and any nonzero value means true.
               return _reply.readInt() != 0;
            } finally {
               _reply.recycle();
               _data.recycle();
            }
         }

         @Override
         public boolean warmUp(long flags) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken(TabsService.DESCRIPTOR);
               _data.writeLong(flags);
               // warmUp uses code 2 and sends only the flags as a long.
               this.remote.transact(2, _data, _reply, 0);
               _reply.readException();
               return _reply.readInt() != 0;
            } finally {
               _reply.recycle();
               _data.recycle();
            }
         }

         @Override
         public boolean mayLaunchUrl(TabsCallback cb, Uri uri) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken(TabsService.DESCRIPTOR);
               _data.writeStrongInterface(cb);
               // The Uri is preceded by a presence flag, so a null uri is sent as just 0.
               ParcelWriter.writeParcelable(_data, uri, 0);
               this.remote.transact(7, _data, _reply, 0);
               _reply.readException();
               return _reply.readInt() != 0;
            } finally {
               _reply.recycle();
               _data.recycle();
            }
         }

         @Override
         public int postMessage(TabsCallback cb, String message, Bundle extras) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken(TabsService.DESCRIPTOR);
               _data.writeStrongInterface(cb);
               _data.writeString(message);
               ParcelWriter.writeParcelable(_data, extras, 0);
               this.remote.transact(8, _data, _reply, 0);
               _reply.readException();
               // Unlike the other calls, the int result is returned as is rather than turned into
               // a boolean.
               return _reply.readInt();
            } finally {
               _reply.recycle();
               _data.recycle();
            }
         }

         @Override
         public boolean setSessionExtras(TabsCallback cb, Bundle extras) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken(TabsService.DESCRIPTOR);
               _data.writeStrongInterface(cb);
               ParcelWriter.writeParcelable(_data, extras, 0);
               this.remote.transact(10, _data, _reply, 0);
               _reply.readException();
               return _reply.readInt() != 0;
            } finally {
               _reply.recycle();
               _data.recycle();
            }
         }

         @Override
         public boolean prepareLaunch(TabsCallback cb, Uri url, Bundle options) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken(TabsService.DESCRIPTOR);
               _data.writeStrongInterface(cb);
               ParcelWriter.writeParcelable(_data, url, 0);
               ParcelWriter.writeParcelable(_data, options, 0);
               // Url and options each carry their own presence flag, in the same order as written
               // here.
               this.remote.transact(11, _data, _reply, 0);
               _reply.readException();
               return _reply.readInt() != 0;
            } finally {
               _reply.recycle();
               _data.recycle();
            }
         }
      }
   }

   abstract class ParcelWriter {
      /**
       * Writes 1 and then the object's serialized form, or a lone 0 for null, with the flags
       * passed through to writeToParcel.
       */
      private static void writeParcelable(Parcel parcel, Parcelable parcelable, int flags) {
         if (parcelable != null) {
            parcel.writeInt(1);
            parcelable.writeToParcel(parcel, flags);
         } else {
            parcel.writeInt(0);
         }

      }
   }
}
