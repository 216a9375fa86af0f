/*
 * Tracks one call's hold on a pooled connection: the acquired connection, the current exchange,
 * and flags for request done, response done, cancelled and call ended, all guarded by the pool
 * object b. a() adds this holder to the connection's list p as a weak reference. h() removes that
 * entry and, when the list empties, either keeps the connection pooled or evicts it and returns
 * its socket. d() and g() report progress and both end in f(), which releases the connection and
 * closes any evicted socket outside the lock. The timer e calls b() to cancel.
 */
package e9;

import b9.o_2;
import b9.w_2;
import b9.z;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.net.Socket;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

import n1.q_2;

public final class i_2 {
    @Nullable
    public Object f;
    public z g;
    /**
     * When this finder holds a connection, b() cancels that connection in preference to i.
     */
    public d_2 h;
    /** The acquired connection. May be null. */
    public e_2 i;
    /**
     * The exchange now using the connection; while it is set, f() will not detach the connection,
     * and a forced release throws.
     */
    @Nullable
    public c_2 j;
    public boolean k;
    public boolean l;
    /**
     * Set by b() and read by e(); nothing here clears it again.
     */
    public boolean m;
    public boolean n;
    /**
     * Set by g(); once true, c() throws, and f() may detach the connection without force.
     */
    public boolean o;
    /** Cancels this holder when the timeout fires. */
    public final l9.c_2 e = new l9.c_2() {
        @Override
        public final void n() {
            i_2.this.b();
        }
    };
    public final w_2 a;
    public final f_2 b;
    public final b9.e_2 c;
    public final o_2 d;

    /**
     * The pool object read from client.s.d becomes the lock for all mutable state here, and the
     * timer is armed with the client's x_2 value.
     */
    public i_2(w_2 client, b9.e_2 call) {
        a = client;
        c9.a_2 internal = c9.a_2.a;
        q_2 connectionPool = client.s;
        Objects.requireNonNull(internal);
        b = (f_2) connectionPool.d;
        c = call;
        d = (o_2) client.i.d;
        long timeoutMillis = client.x_2;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        e.g(timeoutMillis);
    }

    /**
     * Calling this while a connection is already held throws. The weak reference added to p
     * carries f, and h() later finds this entry by identity.
     */
    public final void a(e_2 connection) {
        if (i != null) {
            throw new IllegalStateException();
        }
        i = connection;
        connection.p.add(new b_2(this, f));
    }

    /**
     * The exchange and connection are copied under the lock and cancelled after leaving it, so the
     * lock is not held during cancellation. A live exchange is cancelled instead of passing the
     * connection's d to c9.d_2.e.
     */
    public final void b() {
        c_2 exchangeToCancel;
        e_2 connectionToCancel;
        synchronized (b) {
            m = true;
            exchangeToCancel = this.j;
            d_2 finder = this.h;
            // The finder's connection wins over i; if both are null, only the flag is set.
            if (finder == null || (connectionToCancel = finder.h) == null) {
                connectionToCancel = i;
            }
        }
        if (exchangeToCancel != null) {
            exchangeToCancel.d.cancel();
        } else if (connectionToCancel != null) {
            c9.d_2.e(connectionToCancel.d);
        }
    }

    public final void c() {
        synchronized (b) {
            if (o) {
                throw new IllegalStateException();
            }
            j = null;
        }
    }

    @Nullable
    public final IOException d(c_2 exchange, boolean requestDone, boolean responseDone, @Nullable IOException exception) {
        boolean release;
        synchronized (b) {
            c_2 current = this.j;
            if (exchange != current) {
                return exception;
            }
            boolean changed;
            // changed is true only if this call flips k or l, so a repeated report cannot finish
            // an exchange twice. Example: request done flips k and nothing is released; response
            // done then flips l, both flags are true, and the exchange finishes once.
            if (requestDone) {
                changed = !k;
                k = true;
            } else {
                changed = false;
            }
            if (responseDone) {
                if (!l) {
                    changed = true;
                }
                l = true;
            }
            // Both the request and the response are done now.
            if (k && l && changed) {
                // The counter m on the object from the exchange's b() rises once per finished
                // exchange.
                current.b().m++;
                this.j = null;
                release = true;
            } else {
                release = false;
            }
        }
        return release ? f(exception, false) : exception;
    }

    public final boolean e() {
        synchronized (b) {
            return m;
        }
    }

    @Nullable
    public final IOException f(@Nullable IOException exception, boolean force) {
        e_2 released;
        Socket socket;
        boolean failed;
        boolean callEnd;
        synchronized (b) {
            if (force && j != null) {
                throw new IllegalStateException("cannot release connection while it is in use");
            }
            released = i;
            socket = released != null && j == null && (force || o) ? h() : null;
            // Still holding the connection: nothing was released.
            if (i != null) {
                released = null;
            }
            // callEnd needs the call to have ended (o) with no active exchange.
            callEnd = o && j == null;
        }
        // The socket is non-null only when h() evicted the connection, and it is closed after the
        // lock is left.
        c9.d_2.e(socket);
        if (released != null) {
            Objects.requireNonNull(d);
        }
        if (callEnd) {
            failed = exception != null;
            // Unless n is set, when e.l() returns true the result becomes an
            // InterruptedIOException named timeout, with the original exception as its cause if
            // there was one.
            if (!n && e.l()) {
                InterruptedIOException timeoutException = new InterruptedIOException("timeout");
                if (exception != null) {
                    timeoutException.initCause(exception);
                }
                exception = timeoutException;
            }
            if (failed) {
                Objects.requireNonNull(d);
            } else {
                Objects.requireNonNull(d);
            }
        }
        return exception;
    }

    @Nullable
    public final IOException g(@Nullable IOException exception) {
        synchronized (b) {
            o = true;
        }
        return f(exception, false);
    }

    /**
     * Detaches this holder from its connection and returns the connection's socket
     * if the connection was removed from the pool and should be closed.
     */
    @Nullable
    public final Socket h() {
        // Needs i non-null and the monitor on b held, which f() provides; notifyAll below requires
        // that monitor. A missing entry throws. Example: with entries for another holder and this
        // one, index 1 is removed, one entry remains, and null is returned.
        int size = i.p.size();
        boolean evict = false;
        int index = 0;
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            }
            if (((Reference) i.p.get(index)).get() == this) {
                break;
            }
            index++;
        }
        if (index == -1) {
            throw new IllegalStateException();
        }
        e_2 released = i;
        released.p.remove(index);
        i = null;
        // If this was the last reference, the connection is now idle.
        if (released.p.isEmpty()) {
            released.q = System.nanoTime();
            f_2 pool = b;
            Objects.requireNonNull(pool);
            // The connection stays pooled and pool waiters are woken unless its k flag is set or
            // the pool's a is zero; otherwise it leaves pool.d and its socket e is returned for
            // closing.
            if (!released.k && pool.a != 0) {
                pool.notifyAll();
            } else {
                pool.d.remove(released);
                evict = true;
            }
            if (evict) {
                return released.e;
            }
        }
        return null;
    }

    /**
     * Being weak, this reference does not keep the holder reachable, and h() matches an entry in p
     * by its referent.
     */
    public static final class b_2 extends WeakReference<i_2> {
        public final Object a;

        public b_2(i_2 referent, Object value) {
            super(referent);
            a = value;
        }
    }
}
