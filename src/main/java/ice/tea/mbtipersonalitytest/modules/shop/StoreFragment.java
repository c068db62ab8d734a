/*
 * Shows the store list and forwards purchase taps to a StorePresenter. The presenter calls back
 * into the fragment's show, hide and bind methods as items load and purchases run. onCreateView
 * injects the dependencies, builds the presenter from them and attaches it, so every view method
 * the presenter calls relies on the binding already set there. Billing results arrive through
 * onActivityResult and go to the shared InAppPurchaseHelper, and onDestroy tears down both the
 * presenter and the helper.
 */
package ice.tea.mbtipersonalitytest.modules.shop;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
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
import ice.tea.mbtipersonalitytest.data.firebase.FirebaseShop;
import ice.tea.mbtipersonalitytest.data.realm.RealmPurchaseInfos;
import ice.tea.mbtipersonalitytest.databinding.FragmentShopBinding;
import ice.tea.mbtipersonalitytest.models.ShopItem;
import ice.tea.mbtipersonalitytest.modules.BaseFragment;

import java.util.List;

import javax.inject.Inject;

public class StoreFragment extends BaseFragment implements StoreAdapter.ShopListener {

    public static final String TAG = StoreFragment.class.getSimpleName();

    public static Fragment newInstance() {
        return new StoreFragment();
    }

    @Inject
    FirebaseShop firebaseShop;
    @Inject
    FirebaseAuthentication firebaseAuthentication;
    @Inject
    FirebasePurchases firebasePurchases;
    @Inject
    InAppPurchaseHelper inAppPurchaseHelper;
    @Inject
    RealmPurchaseInfos realmPurchaseInfos;

    private FragmentShopBinding binding;
    private Dialog progressDialog;
    private StorePresenter presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Must run before the presenter is built: the constructor below reads the injected fields,
        // which stay null until this call fills them.
        MbtiApp.component.inject(this);
        this.binding = FragmentShopBinding.inflate(inflater, container, false);

        this.presenter = new StorePresenter(firebaseAuthentication,
                firebaseShop,
                firebasePurchases,
                inAppPurchaseHelper,
                realmPurchaseInfos);

        // Attaching starts billing setup and the item load, so the binding has to be assigned
        // above, because the presenter's callbacks write into it.
        this.presenter.attach(this);

        return this.binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the billing helper and the presenter's loads together with the fragment.
        this.presenter.disposeIab();
        this.presenter.detach();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pass on the activity result to the helper for handling
        this.inAppPurchaseHelper.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onItemPurchaseClicked(int position, ShopItem item) {
        // The list position doubles as the billing request code, so onActivityResult later sees
        // the tapped row's index as its requestCode.
        this.presenter.purchase(this.activity, position, item);
    }

    public void bindStoreItems(List<ShopItem> items) {
        // Each call sets a fresh layout manager and adapter, replacing whatever list was bound
        // before.
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        StoreAdapter adapter = new StoreAdapter(items, this);
        this.binding.recyclerView.setAdapter(adapter);
    }

    public void showNoStoreItems() {
        this.binding.tvNoPurchases.setVisibility(View.VISIBLE);
        this.binding.recyclerView.setVisibility(View.GONE);
    }

    public void showProgressBar() {
        this.binding.progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgressBar() {
        this.binding.progressBar.setVisibility(View.GONE);
    }

    public void showPurchasingProgressDialog() {
        // The dialog is indeterminate and not cancelable, so it stays up until
        // hidePurchasingProgressDialog dismisses it.
        this.progressDialog = ProgressDialog.show(this.activity,
                null,
                getString(R.string.purchasing_selected_item),
                true,
                false);
    }

    public void hidePurchasingProgressDialog() {
        // The field is null when no purchase has started yet, and the isShowing check makes
        // repeated hides harmless.
        if (this.progressDialog != null && this.progressDialog.isShowing())
            this.progressDialog.dismiss();
    }

    /**
     * The presenter calls this only after a purchase has gone through every step of its chain.
     */
    public void restartApp() {
        MbtiApp.app.restartApp(getActivity());
    }
}
