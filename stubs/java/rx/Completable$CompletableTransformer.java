package rx;

/**
 * Stand-in for RxJava 1.1's Completable.CompletableTransformer, which rxlifecycle 0.6.1's
 * transformers implement and RxJava 1.3.8 no longer has (it became Completable.Transformer).
 * Without it, loading rxlifecycle's transformers fails and no request of the app can bind to a
 * screen's lifecycle. The app uses no Completable, so the type needs no members.
 */
public interface Completable$CompletableTransformer {
}
