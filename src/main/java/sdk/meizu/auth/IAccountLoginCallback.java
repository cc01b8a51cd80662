/*
 * Defines a one-method Binder interface that reports a boolean login result across processes. Stub
 * is the receiving side: it decodes incoming transactions and calls loginResultCallback on its
 * subclass. Proxy is the sending side: it writes the descriptor and the flag into a Parcel and
 * transacts on the remote binder. asInterface chooses between them and returns the local object
 * when the binder lives in this process.
 */
package sdk.meizu.auth;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IAccountLoginCallback extends IInterface {

    public abstract void loginResultCallback(boolean resultCode) throws RemoteException;

    abstract class Stub extends Binder implements IAccountLoginCallback {
        private static final String DESCRIPTOR = "sdk.meizu.auth.IAccountLoginCallback";

        /**
         * 调用方法的标记如果不一致该call将失败返回false
         */
        static final int TRANSACTION_loginResultCallback = (FIRST_CALL_TRANSACTION + 0);

        /**
         * 把IAccountLoginCallback对象和一个标记字符串绑定。
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IAccountLoginCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }

            // queryLocalInterface finds the object registered by attachInterface in the
            // constructor, so in-process calls skip marshalling.
            IInterface in = binder.queryLocalInterface(DESCRIPTOR);
            if (in != null && in instanceof IAccountLoginCallback) {
                return (IAccountLoginCallback) in;
            }

            return new Proxy(binder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // INTERFACE_TRANSACTION is the framework's descriptor query, and answering it lets
                // callers check which interface this binder implements.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_loginResultCallback: {
                    // enforceInterface checks the token written by Proxy's writeInterfaceToken and
                    // throws on a mismatch, so reads must follow Proxy's write order: the token,
                    // then one int.
                    data.enforceInterface(DESCRIPTOR);
                    // Any nonzero int counts as true, which matches Proxy's 1/0 encoding.
                    boolean resultCode = data.readInt() != 0;
                    this.loginResultCallback(resultCode);
                    reply.writeNoException();
                    return true;
                }
            }

            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements IAccountLoginCallback {
            private IBinder mRemote;

            Proxy(IBinder mRemote) {
                this.mRemote = mRemote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void loginResultCallback(boolean resultCode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(resultCode ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_loginResultCallback, data, reply, 0);
                    // readException rethrows on the caller's side any exception the Stub reported;
                    // on success the Stub's writeNoException lets it return normally.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
        }
    }
}
