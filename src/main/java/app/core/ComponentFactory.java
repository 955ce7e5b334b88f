/*
 * Builds one of two controllers on demand from nine stored binding sources, choosing which by the
 * kind fixed at construction. The constructor only stores the sources. get() resolves them on each
 * call, so every call returns a new controller built from what the sources supply at that moment.
 * Kind 0 yields a WifiScanController and any other kind a ToolsController, with the same nine
 * slots mapped to different constructor arguments.
 */
package app.core;

import com.google.android.gms.internal.play_billing.o4_2;

import inject.BindingSource;
import inject.Provider;
import inject.ProviderAdapter;

public final class ComponentFactory implements BindingSource {

    /**
     * Slots are positional, and what each one means depends on kind. For kind 0, contextProvider
     * must be a ContextProvider, because get() casts it instead of calling get() on it.
     */
    public ComponentFactory(
            BindingSource contextProvider,
            BindingSource firstProvider,
            BindingSource secondProvider,
            BindingSource thirdProvider,
            BindingSource fourthProvider,
            BindingSource fifthProvider,
            BindingSource sixthProvider,
            BindingSource seventhProvider,
            BindingSource eighthProvider,
            int kind) {
        this.kind = kind;
        this.contextProvider = contextProvider;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;
    }

    @Override
    public final Object get() {
        int kind0 = kind;
        Provider source = contextProvider;
        Provider first = firstProvider;
        Provider second = secondProvider;
        Provider third = thirdProvider;
        Provider fourth = fourthProvider;
        Provider fifth = fifthProvider;
        Provider sixth = sixthProvider;
        Provider seventh = seventhProvider;
        Provider eighth = eighthProvider;
        Object result;
        switch (kind0) {
            // The third, sixth and seventh sources are passed on unresolved, each wrapped through
            // o4_2.c in a ProviderAdapter, while the rest are resolved here.
            case 0 -> result =
                    new WifiScanController(
                            ((ContextProvider) source).context(),
                            (AppConfig) first.get(),
                            (ToolsController) second.get(),
                            new ProviderAdapter(o4_2.c(third)),
                            (CounterMap) fourth.get(),
                            (ScanConfig) fifth.get(),
                            new ProviderAdapter(o4_2.c(sixth)),
                            new ProviderAdapter(o4_2.c(seventh)),
                            (Logger) eighth.get());
            // Every kind except 0, negative values included, lands here; a source whose get()
            // returns the wrong type fails with ClassCastException at this call.
            default -> result =
                    new ToolsController(
                            (AppConfig) source.get(),
                            new ProviderAdapter(o4_2.c(first)),
                            (ScanSession) second.get(),
                            (ResultHandler) third.get(),
                            (HistoryStore) fourth.get(),
                            (NotificationHelper) fifth.get(),
                            (PreferenceStore) sixth.get(),
                            (ErrorReporter) seventh.get(),
                            (ReportSink) eighth.get());
        }

        return result;
    }

    /**
     * Fixed branch selector for get().
     */
    public final int kind;
    public final Provider contextProvider;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider fifthProvider;
    public final Provider sixthProvider;
    public final Provider seventhProvider;
    public final Provider eighthProvider;
}
