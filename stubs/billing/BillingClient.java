// Stand-in for Play Billing's BillingClient, answering from billing.PlayStore: it connects at
// once, finds product details in the store's catalogue, and reports owned purchases. Unpaid by
// default: a purchase flow ends cancelled by the user unless a test's own call
// (PlayStore.addOwnedPurchase) has made the user pay for that product. Every answer arrives on
// the main thread.
package billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.b_2;
import com.google.android.gms.internal.ads.Wk;
import com.google.android.gms.internal.play_billing.J0_2;

import params.AcknowledgeParams;
import purchases.PendingPurchases;
import u0.e_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RejectedExecutionException;

public class BillingClient {

    private final Context context;
    private final PurchasesUpdatedListener purchasesListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Executor executor = this::execute;
    private boolean ready;

    public BillingClient(PendingPurchases pendingPurchases, Context context, PurchasesUpdatedListener listener) {
        this.context = context.getApplicationContext();
        this.purchasesListener = listener;
    }

    public BillingClient(PendingPurchases pendingPurchases, Context context) {
        this(pendingPurchases, context, null);
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingSetupListener listener) {
        ready = true;
        handler.post(() -> listener.onBillingSetupResult(b_2.OK));
    }

    public void endConnection() {
        ready = false;
    }

    public void queryProductDetailsAsync(StartToken params, Processor processor) {
        if (!ready) {
            handler.post(() -> processor.process(b_2.k, new ArrayList<>()));
            return;
        }
        ArrayList<ProductDetail> details = new ArrayList<>();
        for (StartToken.Product product : params.products) {
            ProductDetail detail = PlayStore.details(product.productId, product.productType, context.getPackageName());
            if (detail != null) {
                details.add(detail);
            }
        }
        handler.post(() -> processor.process(b_2.OK, details));
    }

    /** The one-time purchases the user owns; none while not connected. */
    public List<Purchase> ownedPurchases() {
        return ready ? PlayStore.ownedPurchases() : new ArrayList<>();
    }

    /** Launches the purchase flow for the first product of the flow parameters. */
    public a_2 e(Activity activity, e_2 flowParams) {
        if (!ready) {
            return b_2.k;
        }
        String productId = ((e_2.a_2) flowParams.e.get(0)).a.c;
        Purchase paid = PlayStore.unacknowledgedPurchase(productId);
        if (paid != null) {
            handler.post(() -> deliverPurchaseUpdate(b_2.OK, Collections.singletonList(paid)));
        } else {
            handler.post(() -> deliverPurchaseUpdate(b_2.USER_CANCELED, null));
        }
        return b_2.OK;
    }

    private void deliverPurchaseUpdate(a_2 result, List<Purchase> purchases) {
        if (purchasesListener != null) {
            purchasesListener.onPurchaseUpdate(result, purchases);
        }
    }

    public void acknowledge(AcknowledgeParams params, AcknowledgeCallback callback) {
        if (ready) {
            PlayStore.acknowledge(params.purchaseToken);
        }
    }

    public void consume(Wk params, ConsumeCallback callback) {
        if (ready) {
            PlayStore.consume(params.j);
        }
    }

    public void logError(int errorCode, int operation, a_2 result) {
        J0_2.f("BillingClient", "Error " + errorCode + " in operation " + operation + ", response " + result.a + ": " + result.b);
    }

    /** Runs task on executor; if it has not finished after timeoutMs, cancels it and runs onTimeout. */
    public static Future<?> runWithTimeout(Callable<?> task, long timeoutMs, Runnable onTimeout, Executor executor, Handler handler) {
        FutureTask<?> future = new FutureTask<>(task);
        try {
            executor.execute(future);
        } catch (RejectedExecutionException e) {
            J0_2.f("BillingClient", "Async task throws exception " + e);
            return null;
        }
        handler.postDelayed(() -> {
            if (!future.isDone() && future.cancel(true)) {
                onTimeout.run();
            }
        }, timeoutMs);
        return future;
    }

    /** The billing service's work runs on the main thread, after the current message. */
    public Executor getExecutor() {
        return executor;
    }

    public Handler getHandler() {
        return handler;
    }

    /** The answer for a call that could not be submitted. */
    public a_2 getDefaultResult() {
        return ready ? b_2.ERROR : b_2.k;
    }

    private void execute(Runnable command) {
        if (!handler.post(command)) {
            throw new RejectedExecutionException("Billing client is shut down.");
        }
    }
}
