/*
 * Shows the purchased-items tab and hands all loading to a PurchasedPresenter, which it builds and
 * attaches when its view is created. The presenter calls back into the public methods here to
 * switch between the list, the empty message, the progress bar and an error. The binding must
 * exist before the presenter attaches, because attaching at once shows the progress bar and may
 * bind items.
 */
package ice.tea.mbtipersonalitytest.modules.shop;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ice.tea.mbtipersonalitytest.InAppPurchaseHelper;
import ice.tea.mbtipersonalitytest.MbtiApp;
import ice.tea.mbtipersonalitytest.R;
import ice.tea.mbtipersonalitytest.data.firebase.FirebaseAuthentication;
import ice.tea.mbtipersonalitytest.data.firebase.FirebasePurchases;
import ice.tea.mbtipersonalitytest.data.realm.RealmPurchaseInfos;
import ice.tea.mbtipersonalitytest.databinding.FragmentShopBinding;
import ice.tea.mbtipersonalitytest.models.PurchaseInfo;
import ice.tea.mbtipersonalitytest.modules.BaseFragment;

import java.util.List;

import javax.inject.Inject;

public class PurchasedFragment extends BaseFragment {

    public static final String TAG = PurchasedFragment.class.getSimpleName();

    /**
     * These four fields are package-private so the injector class in this package can set them.
     */
    @Inject
    FirebaseAuthentication firebaseAuthentication;
    @Inject
    FirebasePurchases      firebasePurchases;
    @Inject
    RealmPurchaseInfos     realmPurchaseInfos;
    @Inject
    InAppPurchaseHelper    inAppPurchaseHelper;

    private FragmentShopBinding binding;
    private PurchasedPresenter  presenter;

    public static Fragment newInstance() {
        return new PurchasedFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Injection must come first, because the presenter below is built from the injected
        // fields.
        MbtiApp.component.inject(this);

        binding = FragmentShopBinding.inflate(inflater, container, false);
        presenter = new PurchasedPresenter(firebaseAuthentication,
                firebasePurchases,
                realmPurchaseInfos,
                inAppPurchaseHelper);
        // Attaching starts the sync at once and touches the binding, so it has to follow the
        // inflate above.
        presenter.attach(this);

        return binding.getRoot();
    }

    /**
     * The presenter may call this twice, once with the cached list and again after the sync. Each
     * call builds a fresh layout manager and adapter, so the newest list replaces the older one.
     * It leaves the progress bar alone.
     */
    public void bindShopItems(List<PurchaseInfo> items) {

        // An empty list shows the no-purchases text and hides the list.
        if (items.size() == 0) {
            showNoPurchased();
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.tvNoPurchases.setVisibility(View.GONE);

            binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            PurchasedAdapter adapter = new PurchasedAdapter(items);
            binding.recyclerView.setAdapter(adapter);
        }
    }

    public void showNoPurchased() {
        binding.tvNoPurchases.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.GONE);
    }

    public void showProgressBar() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgressBar() {
        binding.progressBar.setVisibility(View.GONE);
    }

    public void showErrorLoadPurchasedFailed() {
        showError(R.string.load_purchased_items_failed);
    }
}
