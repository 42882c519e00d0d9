/*
 * Displays the appointment list and forwards list events to its presenter. initViews builds an
 * AppointmentComponent and injects a presenter into the public presenter field. onRefresh loads
 * the first page and onPageChanged loads the given page. Results come back through
 * showAppointments and appendAppointments, which report the item count to onLoadResult and then
 * replace or extend the adapter's items. The presenter's pending requests are cancelled in
 * onDestroy.
 */
package com.telladex.yingbao.ys_page.appointment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telladex.xm.common.BaseListAdapter;
import com.telladex.xm.theme.ThemeRecyclerFragment;
import com.telladex.yingbao.App;
import com.telladex.yingbao.R;
import com.telladex.yingbao.data.Appointment;

import java.util.List;

public class YYFragment extends ThemeRecyclerFragment
    implements AppointmentContract.View, BaseListAdapter.OnItemClickListener {

  private YYAdapter adapter;

  /**
   * Null until initViews has injected it; onStart, onDestroy and the load callbacks all
   * dereference it.
   */
  public AppointmentPresenter presenter;

  public static YYFragment newInstance() {
    return new YYFragment();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  //通过Component注入Presenter
  @Override public void initViews() {
    super.initViews();
    // Every call builds a new component and so a new presenter.
    AppointmentComponentImpl.builder().setAppComponent(((App) getActivity().getApplication()
        ).getAppComponent())
        .setViewModule(new ViewModule(this))
        .build()
        .inject(this);

  }

  @Override public void onStart() {
    super.onStart();
    // Each start runs the presenter's subscribe.
    presenter.subscribe();
  }

  @Override public void onResume() {
    super.onResume();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    presenter.unsubscribe();
  }

  @Override public void onViewInflated(View view) {
    super.onViewInflated(view);

    setTitleResource(R.string.ai);
  }

  @Override public RecyclerView.Adapter createAdapter() {
    // Created once and reused, so the adapter the list shows is the same one that showAppointments
    // and appendAppointments update.
    if (adapter == null) {
      adapter = new YYAdapter(this);
    }
    return adapter;
  }

  @Override public void onRefresh() {
    super.onRefresh();
    presenter.loadFirstPage();
  }

  @Override public void onPageChanged(int page) {
    super.onPageChanged(page);
    presenter.loadPage(page);
  }

  @Override public void onItemClick(View view, int position) {

  }

  @Override public int getContentLayoutId() {
    return R.layout.bz;
  }

  @Override public void setPresenter(AppointmentContract.Presenter presenter) {

  }

  @Override public void showAppointments(List<Appointment> appointments) {
    // onLoadResult gets the size of this page alone, for example 15 for a full page, not the total
    // number shown.
    onLoadResult(appointments.size());
    adapter.setItems(appointments);
  }

  @Override public void appendAppointments(List<Appointment> appointments) {
    onLoadResult(appointments.size());
    // addItems extends the current list, whereas setItems in showAppointments replaces it.
    adapter.addItems(appointments);
  }
}
