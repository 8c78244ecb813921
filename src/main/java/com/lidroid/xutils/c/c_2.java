/*
 * Base for a task that runs only once. a(executor, params) marks the task started, calls the b()
 * hook on the caller's thread, stores the params and submits the work to the executor. Results and
 * progress are posted as messages 1 and 2 through the static object a. e(result) routes a result
 * to b(result) if the task was cancelled and to a(result) otherwise.
 */
package com.lidroid.xutils.c;

import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class c_2<Params, Progress, Result> {
    private static final g a = new g();
    public static final Executor b = new i();
    private b_2 h;
    /**
     * Set on the first a(executor, ...) call, so any later call throws, even after the task has
     * finished.
     */
    private volatile boolean e = false;
    private final AtomicBoolean f = new AtomicBoolean();
    final AtomicBoolean g = new AtomicBoolean();
    private final h<Params, Result> c = new d(this);
    private final FutureTask<Result> d = new e(this, c);

    static void access$3900(c_2 c_, Object o) {
        c_.e(o);
    }

    static Object access$4000(c_2 c_, Object o) {
        return c_.d(o);
    }

    static void access$4100(c_2 c_, Object o) {
        c_.c(o);
    }

    /**
     * Posts the result only while flag g is still false.
     */
    private void c(Result o) {
        if (!g.get()) {
            d(o);
        }
    }

    private Result d(Result o) {
        a.obtainMessage(1, new f(this, o)).sendToTarget();
        return o;
    }

    private void e(Result o) {
        if (d()) {
            b(o);
        } else {
            a(o);
        }
    }

    public final c_2<Params, Progress, Result> a(Executor executor, Params... b1) {
        if (e) {
            throw new IllegalStateException("Cannot execute task: the task is already executed.");
        }
        e = true;
        b();
        c.b = b1;
        executor.execute(new n(h, d));
        return this;
    }

    public void a(b_2 h1) {
        h = h1;
    }

    protected void a(Result o) {}

    protected void b() {}

    protected void b(Result o) {
        c();
    }

    protected void b(Progress... os) {}

    protected abstract Result c(Params... p0);

    protected void c() {}

    public void cancel() {
        cancel(true);
    }

    /**
     * The cancelled flag is set before the future is cancelled, so d() reports true even when the
     * future had already finished and cancel returns false.
     */
    public final boolean cancel(boolean z) {
        f.set(true);
        return d.cancel(z);
    }

    public final boolean d() {
        return f.get();
    }

    public final c_2<Params, Progress, Result> e(Params... os) {
        return a(b, os);
    }

    protected final void f(Progress... os) {
        if (!d()) {
            a.obtainMessage(2, new f(this, os)).sendToTarget();
        }
    }
}
