/*
 * Shows a paged list of service search results under a drop-down menu with two panels: a filter
 * panel of check-box groups and a work-area panel of cascading province, city and district lists.
 * Filter choices and the area keyword are stored in SearchPresenter before startRefresh is called.
 * onRefresh then calls loadFirstPage, onPageChanged calls loadPage, and the presenter answers with
 * showFirstPage or appendPage. The presenter, navigator and loginUser are null until
 * setupComponent has run. A floating button mirrors the appointment list held by
 * AppointmentManagement and opens its sheet, and addAppointment adds services to that list.
 */
package com.telladex.yingbao.yuesao.search;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nex3z.flowlayout.FlowLayout;
import com.telladex.xm.common.BaseListAdapter;
import com.telladex.xm.theme.ThemeRecyclerFragment;
import com.telladex.xm.util.ListUtils;
import com.telladex.yingbao.App;
import com.telladex.yingbao.LoginGuard;
import com.telladex.yingbao.R;
import com.telladex.yingbao.data.LoginUser;
import com.telladex.yingbao.data.YueSaoService;
import com.telladex.yingbao.util.ProvinceData;
import com.telladex.yingbao.yuesao.AppointmentManagement;
import com.yyydjk.library.DropDownMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class SearchFragment extends ThemeRecyclerFragment implements
        BaseListAdapter.OnItemClickListener, SearchContract.View {
    /**
     * Injected during setupComponent; it must be set before onStart, which calls subscribe on it.
     */
    SearchPresenter presenter;

    LoginGuard navigator;
    LoginUser loginUser;

    /**
     * Created lazily by createAdapter and reused afterwards, so showFirstPage, appendPage and
     * search all work on the same instance.
     */
    private SearchAdapter adapter;
    @BindView(R.id.dx)
    FloatingActionButton mFloatingActionButton;
    @BindView(R.id.jv)
    FlowLayout rbgAge;
    @BindView(R.id.jz)
    FlowLayout rbgWorkingYears;
    @BindView(R.id.jw)
    FlowLayout rbgServiceTime;
    @BindView(R.id.jx)
    FlowLayout rbgSpecialty;
    @BindView(R.id.jy)
    FlowLayout rbgType;
    @BindView(R.id.gv)
    LinearLayout llDropDownMenuTabContainer;
    @BindView(R.id.h0)
    LinearLayout llIsRecommendTitle;

    /**
     * Holds the two tabs built in createContentView. search and the area panel rewrite its tab
     * text to show the current choice.
     */
    private DropDownMenu dropDownMenu;
    private View filterView;
    private View areaView;
    /**
     * Subscription to the province data load; onDestroy disposes it if it is still active.
     */
    private Disposable provinceDisposable;
    // -1 means nothing is selected at that level
    private int selectedProvinceIndex = -1;
    /**
     * Picking a province resets the city and district indexes to -1, and picking a city resets the
     * district index. A valid index at one level therefore always points into the list chosen at
     * the level above.
     */
    private int selectedCityIndex = -1;
    private int selectedDistrictIndex = -1;

    public SearchFragment() {
    }

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.subscribe();
        // Runs on every start so the button matches the current appointment count.
        updateFloatingButton();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The status bar colour is reset only when the fragment becomes visible again; hiding the
        // fragment leaves the colour unchanged.
        if (!hidden) {
            setStatusBarColorRes(R.color.g1);
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.c5, container, false);
        dropDownMenu = root.findViewById(R.id.d6);

        // Both panels are inflated without a parent because DropDownMenu takes them as tab popups.
        // The tab titles 筛选 and 工作地 match the filter view and the area view, in that order.
        filterView = inflater.inflate(R.layout.dh, null);
        areaView = inflater.inflate(R.layout.dg, null);
        View contentView = inflater.inflate(R.layout.bg, null);

        dropDownMenu.setDropDownMenu(Arrays.asList("筛选", "工作地"),
                Arrays.asList(filterView, areaView), contentView);
        // Province data loads asynchronously and is bound on the main thread; until it arrives,
        // the area lists stay empty.
        provinceDisposable = new ProvinceData(getActivity()).load()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<ProvinceData>() {
                            @Override
                            public void accept(ProvinceData data) {
                                bindProvinceData(data);
                            }
                        }
                );

        return root;
    }

    @Override
    public void setupComponent() {
        super.setupComponent();
        // The view module wraps this fragment, so the presenter built here calls back into this
        // instance.
        DaggerSearchComponent.builder()
                .appComponent(((App) getActivity().getApplication()).getAppComponent())
                .searchViewModule(new SearchViewModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setTitle(R.string.gs);
        // resetFilters both sets the default check states and installs the check-box listeners, so
        // the groups respond to taps only after this call.
        resetFilters();
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        // Built once; later calls return the same adapter so the item-click listener is not set
        // again.
        if (adapter == null) {
            adapter = new SearchAdapter(this);
            adapter.setOnItemClickListener(this);
        }

        return adapter;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Reloads from offset 0 using whatever filters and keyword the presenter currently holds.
        presenter.loadFirstPage();
    }

    @Override
    public void onPageChanged(int page) {
        super.onPageChanged(page);
        // Page numbers are 1-based as loadPage uses them, so page 2 asks for offset 15.
        presenter.loadPage(page);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter clears every request subscription it still tracks, so pending requests are
        // disposed along with the fragment.
        presenter.unsubscribe();
        if (provinceDisposable != null && !provinceDisposable.isDisposed()) {
            provinceDisposable.dispose();
        }
    }

    /**
     * Intentionally empty: the presenter arrives by injection, not through this contract setter.
     */
    @Override
    public void setPresenter(SearchContract.Presenter presenter) {
    }

    @Override
    public void showFirstPage(List<YueSaoService> results) {
        // The recommended header shows only while neither setFilters nor setKeyword has ever been
        // called on the presenter.
        llIsRecommendTitle.setVisibility(presenter.isUnfiltered() ? View.VISIBLE : View.GONE);

        onLoadResult(results.size());
        adapter.setItems(results);
    }

    @Override
    public void appendPage(List<YueSaoService> results) {
        onLoadResult(results.size());
        adapter.addItems(results);
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // The route carries the tapped item as a Parcelable extra, so the cast throws
        // ClassCastException for an item that is not Parcelable. navigateIfLoggedIn receives the
        // built postcard, the activity, a true flag and a prompt asking the user to register and
        // log in before booking.
        navigator.navigateIfLoggedIn(
                ARouter.getInstance()
                        .build("/wch/yuesao/info/")
                        .withParcelable("yue_sao_service_object", (Parcelable) adapter.getItem(position)),
                getActivity(),
                true,
                "注册并登录后才可预约月嫂");
    }

    private void updateFloatingButton() {
        AppointmentManagement management = presenter.getAppointmentManagement();
        // Hidden while the appointment list is empty; otherwise shown with the icon the management
        // reports for its current state.
        if (management.getCount() == 0) {
            mFloatingActionButton.setVisibility(View.GONE);
        } else {
            mFloatingActionButton.setVisibility(View.VISIBLE);
            mFloatingActionButton.setImageResource(management.getCurrentIcon());
        }
    }

    private void setupCheckBoxListeners() {
        setupGroupListeners(rbgAge);
        setupGroupListeners(rbgWorkingYears);
        setupGroupListeners(rbgSpecialty);
        setupGroupListeners(rbgServiceTime);
        setupGroupListeners(rbgType);
    }

    // The first check box of a group means "any" and excludes the others
    private void setupGroupListeners(final ViewGroup group) {
        // Listeners go on check boxes only, so an EditText child in a group gets none. Tapping
        // index 0 clears every other child, and tapping any other box unchecks index 0.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof CheckBox) {
                // Copied to a final local so the anonymous listener can capture the position.
                final int index = i;
                child.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (index == 0) {
                                    clearGroup(group);
                                } else {
                                    ((CheckBox) group.getChildAt(0)).setChecked(false);
                                }
                            }
                        }
                );
            }
        }
    }

    /**
     * Checks the "any" box of each group, then clears every other child. Each call also reinstalls
     * all the listeners; setOnClickListener replaces the previous listener, so repeated resets
     * still leave one listener per box.
     */
    private void resetFilters() {
        ((CheckBox) rbgAge.getChildAt(0)).setChecked(true);
        ((CheckBox) rbgWorkingYears.getChildAt(0)).setChecked(true);
        ((CheckBox) rbgSpecialty.getChildAt(0)).setChecked(true);
        ((CheckBox) rbgServiceTime.getChildAt(0)).setChecked(true);
        ((CheckBox) rbgType.getChildAt(0)).setChecked(true);

        clearGroup(rbgType);
        clearGroup(rbgAge);
        clearGroup(rbgWorkingYears);
        clearGroup(rbgSpecialty);
        clearGroup(rbgServiceTime);

        setupCheckBoxListeners();
    }

    @OnClick({R.id.my, R.id.n7})
    public void onViewClicked(View view) {
        // R.id.my resets the filter check boxes and R.id.n7 applies them. The area panel's views
        // with the same ids get separate listeners in bindProvinceData.
        switch (view.getId()) {
            case R.id.my:
                resetFilters();
                break;

            case R.id.n7:
                search();
        }
    }

    private void clearGroup(ViewGroup group) {
        // Starts at index 1 so the "any" box keeps its state. An EditText child is emptied and
        // every other child is cast to CheckBox, so a group may hold only these two kinds of view.
        for (int i = 1; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof EditText) {
                ((EditText) child).setText("");
            } else {
                ((CheckBox) child).setChecked(false);
            }
        }
    }

    /**
     * Skips index 0 and gathers each checked box's tag plus any non-empty EditText text. With only
     * the "any" box checked, the result is an empty list, not null.
     */
    private List<String> collectGroup(ViewGroup group) {
        List<String> result = new ArrayList<>();
        for (int i = 1; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof EditText) {
                String input = ((EditText) child).getText().toString();
                if (!TextUtils.isEmpty(input)) {
                    result.add(input);
                }
            } else if (((CheckBox) child).isChecked()) {
                result.add(String.valueOf(child.getTag()));
            }
        }

        return result;
    }

    /**
     * Each value is followed by a pipe, so [a, b] gives "a|b|"; search later cuts the final pipe
     * off the combined text.
     */
    private String joinValues(List<String> list) {
        StringBuilder builder = new StringBuilder();
        for (String val : list) {
            builder.append(val).append("|");
        }

        return builder.toString();
    }

    private void search() {
        // Hides the header and empties the list before the reload, so stale results are not shown
        // while the filtered request runs.
        llIsRecommendTitle.setVisibility(View.GONE);
        adapter.setItems(null);
        List<String> age = collectGroup(this.rbgAge);
        List<String> serviceTime = collectGroup(rbgServiceTime);
        List<String> workingYearsFilter = collectGroup(rbgWorkingYears);
        List<String> specialty = collectGroup(rbgSpecialty);
        List<String> type = collectGroup(rbgType);

        // The tab text joins the groups in the order type, age, service time, working years,
        // specialty. For example, type [x] and age [y] build "x|y|", shown as "x|y" once the last
        // pipe is cut. With nothing selected the tab reads 搜索.
        StringBuilder builder = new StringBuilder();
        if (!ListUtils.isListEmpty(type)) {
            builder.append(joinValues(type));
        }
        if (!ListUtils.isListEmpty(age)) {
            builder.append(joinValues(age));
        }
        if (!ListUtils.isListEmpty(serviceTime)) {
            builder.append(joinValues(serviceTime));
        }
        if (!ListUtils.isListEmpty(workingYearsFilter)) {
            builder.append(joinValues(workingYearsFilter));
        }
        if (!ListUtils.isListEmpty(specialty)) {
            builder.append(joinValues(specialty));
        }
        if (builder.length() > 0) {
            dropDownMenu.setTabText(builder.substring(0, builder.length() - 1));
        } else {
            dropDownMenu.setTabText("搜索");
        }
        dropDownMenu.closeMenu();
        // The area argument is null here; the work-area choice travels separately, as the keyword
        // set from the area panel.
        presenter.setFilters(age, null, serviceTime, workingYearsFilter, specialty, type);
        startRefresh();
    }

    @OnClick(R.id.dx)
    public void onFabClick() {
        // When the sheet reports a removal, the button is refreshed, which hides it once the list
        // becomes empty.
        presenter.getAppointmentManagement().showAppointmentSheet(
                getActivity(),
                new AppointmentManagement.OnServiceRemovedListener() {
                    @Override
                    public void onRemoved() {
                        updateFloatingButton();
                    }
                });
    }

    /**
     * Province, city and district lists share index positions: getCities().get(p) lists the cities
     * of province p, and getDistricts().get(p).get(c) lists the districts of city c in that
     * province.
     */
    public void bindProvinceData(final ProvinceData province) {
        final ListView provinceLv = areaView.findViewById(R.id.hp);
        final ListView cityLv = areaView.findViewById(R.id.hq);
        final ListView areaLv = areaView.findViewById(R.id.hr);

        View resetTextView = areaView.findViewById(R.id.my);
        resetTextView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Resetting the area clears only the keyword; the check-box filters
                        // already stored in the presenter stay in force for the reload.
                        dropDownMenu.setTabText("工作地");
                        dropDownMenu.closeMenu();
                        presenter.setKeyword(null);
                        startRefresh();
                    }
                }
        );

        View searchTextView = areaView.findViewById(R.id.n7);
        searchTextView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A province and a city must both be chosen; otherwise the tap is ignored
                        // and the menu stays open.
                        if (selectedProvinceIndex == -1 || selectedCityIndex == -1) {
                            return;
                        }

                        String keyword;
                        // With a district chosen, the keyword is that district. Otherwise it is
                        // the city name, or the province name when the city entry is 不限. For
                        // example, province 0 with city 不限 searches by province 0's name.
                        if (selectedDistrictIndex != -1) {
                            String district = province.getDistricts().get(selectedProvinceIndex)
                                    .get(selectedCityIndex).get(selectedDistrictIndex);
                            dropDownMenu.setTabText(province.getProvinces().get(selectedProvinceIndex)
                                    + "-" + province.getCities().get(selectedProvinceIndex).get(selectedCityIndex)
                                    + "-" + district);
                            keyword = district;
                        } else {
                            dropDownMenu.setTabText(province.getProvinces().get(selectedProvinceIndex)
                                    + "-" + province.getCities().get(selectedProvinceIndex).get(selectedCityIndex));
                            keyword = province.getCities().get(selectedProvinceIndex).get(selectedCityIndex);
                            if ("不限".equals(keyword)) {
                                keyword = province.getProvinces().get(selectedProvinceIndex);
                            }
                        }
                        presenter.setKeyword(keyword);
                        dropDownMenu.closeMenu();
                        startRefresh();
                    }
                }
        );

        provinceLv.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.ci, province.getProvinces()));
        provinceLv.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, final int provincePosition, long id) {
                        // Choosing a province installs a new city adapter and listener and forgets
                        // earlier city and district choices; the district list keeps its old
                        // adapter until a city is picked.
                        selectedProvinceIndex = provincePosition;
                        selectedCityIndex = -1;
                        selectedDistrictIndex = -1;

                        cityLv.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.ci, province
                                .getCities().get(provincePosition)));
                        cityLv.setOnItemClickListener(
                                new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, final int cityPosition, long id) {
                                        selectedCityIndex = cityPosition;
                                        selectedDistrictIndex = -1;
                                        // provincePosition is captured by this listener, so
                                        // district lookups use the province that was chosen when
                                        // this city list was built.
                                        areaLv.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.ci,
                                                province.getDistricts().get(provincePosition).get(cityPosition)));
                                        areaLv.setOnItemClickListener(
                                                new AdapterView.OnItemClickListener() {
                                                    @Override
                                                    public void onItemClick(AdapterView<?> parent, View view, int districtPosition, long id) {
                                                        // Picking a district searches at once, without the
                                                        // search button. A 不限 district falls back to the
                                                        // city name as the keyword, while the tab still
                                                        // shows all three names.
                                                        selectedDistrictIndex = districtPosition;
                                                        String district = province.getDistricts().get(provincePosition).get(cityPosition).get(districtPosition);
                                                        String keyword;
                                                        if ("不限".equals(district)) {
                                                            keyword = province.getCities().get(provincePosition).get(cityPosition);
                                                        } else {
                                                            keyword = district;
                                                        }
                                                        presenter.setKeyword(keyword);
                                                        dropDownMenu.setTabText(province.getProvinces().get(provincePosition)
                                                                + "-" + province.getCities().get(provincePosition).get(cityPosition)
                                                                + "-" + district);
                                                        dropDownMenu.closeMenu();
                                                        startRefresh();
                                                    }
                                                }
                                        );
                                    }
                                }
                        );
                    }
                }
        );
    }

    public void addAppointment(YueSaoService service) {
        AppointmentManagement management = presenter.getAppointmentManagement();
        String errMsg = management.checkError(service);
        // The service is added only when checkError returns a null or empty message; otherwise
        // that message is toasted and nothing changes.
        if (TextUtils.isEmpty(errMsg)) {
            management.tryAdd(service);

            // After adding, the toast either says the list is full, since three people per booking
            // is the limit stated, or names the added person.
            if (presenter.getAppointmentManagement().isFull()) {
                showToast("每次仅可预约三人，预约已满，请尽快确认提交订单");
            } else {
                showToast(String.format("已将%s添加到预约列表", service.user.name));
            }
            updateFloatingButton();
        } else {
            showToast(errMsg);
        }
    }

    public LoginGuard getLoginNavigator() {
        return navigator;
    }

    /**
     * Bound by the view binding to the tab container; the body is empty, so a tap there has no
     * further effect.
     */
    @OnClick(R.id.gv)
    public void onLLContainer() {
    }
}
