/*
 * Keeps a view from attach until detach, with a fresh CompositeDisposable for each attach; detach
 * must follow attach, because it disposes the set attach creates.
 */
package ice.tea.mbtipersonalitytest.modules;

import io.reactivex.disposables.CompositeDisposable;

@SuppressWarnings("unused")
public abstract class BasePresenter<V> {

    protected V view;
    protected CompositeDisposable disposable;


    public void attach(V view) {
        this.view = view;

        disposable = new CompositeDisposable();
    }


    public void detach() {
        this.view = null;
        disposable.dispose();
    }

}
