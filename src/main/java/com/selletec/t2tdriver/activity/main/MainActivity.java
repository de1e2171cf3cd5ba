/*
 * Runs the main screen as a poll loop. refresh() posts one getDriverState request, and show()
 * turns its answer (flag 1012) into a state key. The container fragment is replaced only when that
 * key changes, and the next poll is queued only while the driver is at work. Answers to the
 * buttons and fragment callbacks also reach success(), which handles a lost grab and a fare
 * confirmation, then polls at once. shownKey, dismissedKey, order and otherAmount are shared
 * across these calls, and polling stops in onPause and onDestroy.
 */
package com.selletec.t2tdriver.activity.main;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.selletec.t2tdriver.R;
import com.selletec.t2tdriver.activity.BaseActivity;
import com.selletec.t2tdriver.activity.main.director.DirectorFinishFragment;
import com.selletec.t2tdriver.activity.main.director.DirectorGrabOrdersFragment;
import com.selletec.t2tdriver.activity.main.fragment.DrivingFragment;
import com.selletec.t2tdriver.activity.main.fragment.GrabOrdersFailFragment;
import com.selletec.t2tdriver.activity.main.fragment.GrabOrdersFragment;
import com.selletec.t2tdriver.activity.main.fragment.NetworkErrorFragment;
import com.selletec.t2tdriver.activity.main.fragment.NoOrderFragment;
import com.selletec.t2tdriver.activity.main.fragment.OrdersFinishFragment;
import com.selletec.t2tdriver.activity.main.fragment.PaymentFragment;
import com.selletec.t2tdriver.activity.personal.PersonalCenterActivity;
import com.selletec.t2tdriver.http.AsyncUtils;
import com.selletec.t2tdriver.http.Request;
import com.selletec.t2tdriver.server.ServiceKilledByAppStop;
import com.selletec.t2tdriver.tools.OrdersTools;
import com.selletec.t2tdriver.tools.PrefUtils;
import com.selletec.t2tdriver.tools.UserInfo;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Main screen: shows the fragment for the driver's state, which it asks the server for when it
 * starts, after each action and every few seconds while at work. btClick does the state's one
 * action; tvClosedCar goes off work; btCashReceived records cash received.
 */
public class MainActivity extends BaseActivity implements AsyncUtils.AsyncCallback,
        GrabOrdersFragment.OnFragmentInteractionListener, GrabOrdersFailFragment.OnFragmentInteractionListener,
        PaymentFragment.OnFragmentInteractionListener, OrdersFinishFragment.OnFragmentInteractionListener,
        DirectorGrabOrdersFragment.OnFragmentInteractionListener, DirectorFinishFragment.OnFragmentInteractionListener {
    /**
     * Delay between state requests while at work, and also the retry delay after a poll got no
     * answer.
     */
    private static final int POLL_MILLIS = 5000;
    private final Handler handler = new Handler();
    /**
     * A single instance, so that removeCallbacks(poll) cancels whichever poll is pending.
     */
    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            Request.getDriverState(MainActivity.this, MainActivity.this);
        }
    };
    private Button btClick;
    private Button btCashReceived;
    private TextView tvClosedCar;
    private Fragment current;
    /**
     * What the container shows: "none1" (at work, no order), "order12:4:4", "fail" (a lost grab,
     * kept until closed); a key the driver closed shows "none" until the state changes.
     */
    private String shownKey = "";
    /**
     * Key the driver closed through onBack. While the server still reports that key, show() shows
     * "none" plus isWork instead.
     */
    private String dismissedKey = "";
    /**
     * The order from the last poll, or null when there is none; dayStatus, the buttons and the
     * actions all read it.
     */
    private JSONObject order;
    /**
     * Taken from the last poll; 1 keeps the poll running.
     */
    private int isWork;
    /**
     * Amount typed in the dialog. It is sent with the next order action and cleared after every
     * answer that is not a state poll.
     */
    private String otherAmount = "";

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_main;
    }

    @Override
    protected void initViews() {
        btClick = findViewById(R.id.btClick);
        btCashReceived = findViewById(R.id.btCashReceived);
        tvClosedCar = findViewById(R.id.tvClosedCar);
        // The service is started only when its static flag says it is not open.
        if (!ServiceKilledByAppStop.isOpenService) {
            startService(new Intent(getApplicationContext(), ServiceKilledByAppStop.class));
        }
    }

    @Override
    protected void setRequest() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Polling restarts each time the screen comes to the front, so the state is fresh after
        // returning from another screen.
        refresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(poll);
    }

    private void refresh() {
        // Removing first means a pending delayed poll is replaced by an immediate one rather than
        // both running.
        handler.removeCallbacks(poll);
        handler.post(poll);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtPersonal:
                startNewAct(PersonalCenterActivity.class);
                break;
            case R.id.btClick:
                // With no order, the button can only start work (1); with an order, it moves the
                // order to its next step and sends any amount typed.
                if (order == null) {
                    Request.setWork(this, this, 1);
                } else {
                    Request.setOrderNext(this, this, order.optInt("order_id"), otherAmount);
                }
                break;
            case R.id.tvClosedCar:
                Request.setWork(this, this, 2);
                break;
            case R.id.btCashReceived:
                // Cash received moves the order on with an empty amount, not the one typed.
                Request.setOrderNext(this, this, order.optInt("order_id"), "");
                break;
        }
    }

    @Override
    public void success(int flag, JSONObject response) {
        if (isDestroyed()) {
            // An answer that arrives after the screen has closed has nothing to show.
            return;
        }
        JSONObject data = response.optJSONObject("data");
        // The poll's answer is shown, and the next poll is queued only while at work. An off-work
        // driver is polled again only on resume or after an action.
        if (flag == 1012) {
            if (data != null) {
                show(response, data);
            }
            handler.removeCallbacks(poll);
            if (isWork == 1) {
                handler.postDelayed(poll, POLL_MILLIS);
            }
            return;
        }
        if (!response.optBoolean("code")) {
            // A failed answer counts as a lost grab only when the order on screen was still at
            // status 1. The shown key is dismissed so the next poll does not bring the grab back.
            if (flag == 1014 && order != null && order.optInt("status") == 1) {
                // Another driver took the order first.
                dismissedKey = shownKey;
                setFragment("fail", GrabOrdersFailFragment.newInstance(""));
            }
            toastShow(response.optString("msg"));
        } else if (flag == 1014 && data != null && isConfirmed(data)
                && !(current instanceof PaymentFragment && dayStatus(data) == 11)) {
            // The fare is confirmed: the same fragment now waits for the payment. A taxi order
            // paid in cash is shown afresh, which says so.
            if (current instanceof PaymentFragment) {
                ((PaymentFragment) current).setWaitForPayment();
            } else if (current instanceof DirectorFinishFragment) {
                ((DirectorFinishFragment) current).setTvOtherAmount(otherAmount);
            }
            // Recording the new key stops the next poll from replacing the fragment that was just
            // switched to waiting.
            shownKey = keyOf(data);
        }
        // After any answer that is not a poll, the typed amount is dropped and a poll runs at
        // once, so the screen follows the result of the action.
        otherAmount = "";
        refresh();
    }

    /** Whether the order has just moved on from fare confirmation to payment. */
    private boolean isConfirmed(JSONObject newOrder) {
        // For example, the last poll's order at day status 4 and an answer at 5 or 11 count as a
        // confirmation; any other pair does not.
        int status = dayStatus(newOrder);
        return (status == 5 || status == 11) && (dayStatus(order) == 4);
    }

    private void show(JSONObject response, JSONObject data) {
        isWork = data.optInt("is_work");
        // The stored value comes from the previous poll, so the service restarts once, on the
        // first poll that sees the driver at work.
        if (isWork == 1 && PrefUtils.getInt("is_work") == 2) {
            // Off work the service stops locating after one fix; at work it starts afresh.
            Intent service = new Intent(getApplicationContext(), ServiceKilledByAppStop.class);
            stopService(service);
            startService(service);
        }
        PrefUtils.setInt("is_work", isWork);
        order = data.optJSONObject("order");
        // The service reads this static status; it is 0 when there is no order.
        ServiceKilledByAppStop.orderStatus = order == null ? 0 : order.optInt("status");
        String key = order == null ? "none" + isWork : keyOf(order);
        // A dismissed key falls back to the empty state: for example, a closed "order12:2:2" shows
        // "none1" while at work.
        if (key.equals(dismissedKey)) {
            key = "none" + isWork;
        }
        // Nothing replaces the "fail" view until onBack clears shownKey. When the key is
        // unchanged, only a driving view is updated in place, with the fee.
        if (!key.equals(shownKey) && !"fail".equals(shownKey)) {
            setFragment(key, fragmentFor(key.startsWith("none") ? null : order, response.toString()));
        } else if (current instanceof DrivingFragment) {
            // The fee totals refresh on every poll without recreating the fragment; total_cost
            // goes through OrdersTools.getAmount and total_distance through decimalFormatTwo.
            JSONObject fee = order.optJSONObject("fee");
            ((DrivingFragment) current).setCurrentBilling(OrdersTools.getAmount(this, String.valueOf(fee.optDouble("total_cost"))));
            ((DrivingFragment) current).setFullCourse(UserInfo.decimalFormatTwo(String.valueOf(fee.optDouble("total_distance"))));
        }
        updateButtons(order);
    }

    private static String keyOf(JSONObject order) {
        // For example, order 12 at status 13 with its current day at 4 gives "order12:13:4", so a
        // new day status changes the key and therefore the view.
        return "order" + order.optInt("order_id") + ":" + order.optInt("status") + ":" + dayStatus(order);
    }

    /** The current day's status of a chauffeur order, else the order's own status. */
    private static int dayStatus(JSONObject order) {
        // finish_service_qty indexes the current day: with 2 days done, entry 2 is read. An index
        // past the end, or any other kind of order, falls back to the order's status.
        JSONArray days = order.optJSONArray("dir_order");
        int day = order.optInt("finish_service_qty");
        if (order.optInt("order_type") == 3 && order.optInt("status") == 13 && days != null && day < days.length()) {
            return days.optJSONObject(day).optInt("status");
        }
        return order.optInt("status");
    }

    private Fragment fragmentFor(JSONObject order, String response) {
        if (order == null) {
            return NoOrderFragment.newInstance(getString(isWork == 1 ? R.string.waitingForOrders : R.string.offWork));
        }
        int status = order.optInt("status");
        // Wraps the order alone in a response-shaped JSON for fragments that expect a full answer.
        String detail = "{\"code\":true,\"data\":" + order + "}";
        // Statuses 6 and 7 are checked before the order type, so they apply to chauffeur orders
        // too.
        if (status == 6) {
            return OrdersFinishFragment.newInstance(detail);
        } else if (status == 7) {
            return GrabOrdersFailFragment.newInstance("cancel");
        } else if (order.optInt("order_type") == 3) {
            int day = dayStatus(order);
            if (status == 14) {
                // A status 14 order shows the finish view with 6 passed as its day status.
                return DirectorFinishFragment.newInstance(order.toString(), 6, 14);
            } else if (status == 13 && (day == 4 || day == 5 || day == 11)) {
                return DirectorFinishFragment.newInstance(order.toString(), day, 13);
            }
            return DirectorGrabOrdersFragment.newInstance(order.toString());
        } else if (status == 1) {
            return GrabOrdersFragment.newInstance(order.toString());
        } else if (status == 2 || status == 3) {
            return DrivingFragment.newInstance(response);
        } else if (status == 4) {
            return PaymentFragment.newInstance(response, "main");
        }
        return PaymentFragment.newInstance(detail, "detail");
    }

    private void setFragment(String key, Fragment fragment) {
        // Each listed fragment type gets this screen as its listener before it is shown; any other
        // type gets none.
        if (fragment instanceof GrabOrdersFragment) {
            ((GrabOrdersFragment) fragment).setOnFragmentInteractionListener(this);
        } else if (fragment instanceof GrabOrdersFailFragment) {
            ((GrabOrdersFailFragment) fragment).setOnFragmentInteractionListener(this);
        } else if (fragment instanceof PaymentFragment) {
            ((PaymentFragment) fragment).setOnFragmentInteractionListener(this);
        } else if (fragment instanceof OrdersFinishFragment) {
            ((OrdersFinishFragment) fragment).setOnFragmentInteractionListener(this);
        } else if (fragment instanceof DirectorGrabOrdersFragment) {
            ((DirectorGrabOrdersFragment) fragment).setOnFragmentInteractionListener(this);
        } else if (fragment instanceof DirectorFinishFragment) {
            ((DirectorFinishFragment) fragment).setOnFragmentInteractionListener(this);
        }
        shownKey = key;
        current = fragment;
        // commitAllowingStateLoss lets a poll answer that arrives after onSaveInstanceState still
        // switch the view instead of throwing.
        getFragmentManager().beginTransaction().replace(R.id.frameLayout, fragment).commitAllowingStateLoss();
    }

    private void updateButtons(JSONObject order) {
        // An action of 0 hides the button. For example, status 2 with arrived 1 shows start trip;
        // no order while at work shows no button, while off work it offers start work.
        int action = 0;
        int status = order == null ? 0 : dayStatus(order);
        if (order == null) {
            action = isWork == 1 ? 0 : R.string.startWork;
        } else if (status == 1) {
            action = R.string.grabOrder;
        } else if (status == 2) {
            action = order.optInt("arrived") == 1 ? R.string.startTrip : R.string.arrived;
        } else if (status == 3) {
            action = order.optInt("order_type") == 3 ? R.string.endService : R.string.endTrip;
        } else if (status == 4) {
            action = R.string.confirmFare;
        } else if (status == 10 || status == 14) {
            action = R.string.startService;
        }
        btClick.setVisibility(action == 0 ? View.GONE : View.VISIBLE);
        if (action != 0) {
            btClick.setText(action);
        }
        // Cash received appears only at day status 11, and the off-work link only when at work
        // with no order.
        btCashReceived.setVisibility(status == 11 ? View.VISIBLE : View.GONE);
        tvClosedCar.setVisibility(order == null && isWork == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void fail(int flag, int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        // A statusCode of 0 is taken as no answer at all. Any other failure, and any failure of an
        // action call, leaves the screen as it is and queues no poll.
        if (flag == 1012 && statusCode == 0 && !isDestroyed()) {
            // No answer at all: no network. Keep asking.
            if (!"network".equals(shownKey)) {
                setFragment("network", NetworkErrorFragment.newInstance());
            }
            handler.postDelayed(poll, POLL_MILLIS);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the pending poll so it cannot run against a closed screen.
        handler.removeCallbacks(poll);
        super.onDestroy();
    }

    @Override
    public void onRejectOrders(int orderId, int carType) {
        Request.setRejectOrder(this, this, orderId, carType);
    }

    /** Closing a finished or cancelled order ends it for the driver; any other view is only hidden. */
    @Override
    public void onBack() {
        int status = order == null ? 0 : order.optInt("status");
        // Clearing shownKey afterwards lets the next poll show a fresh view, even in place of the
        // "fail" view, which show() would otherwise keep.
        if (shownKey.startsWith("order") && (status == 6 || status == 7)) {
            Request.setCloseOrder(this, this, order.optInt("order_id"));
        } else {
            dismissedKey = shownKey;
            refresh();
        }
        shownKey = "";
    }

    @Override
    public void onSetOtherAmount(int carType) {
        // Car types 2 and 7 ask for the table price, which must be a number; any other car type
        // asks for an optional other amount.
        showAmountDialog(carType == 2 || carType == 7 ? R.string.TablePricing : R.string.otherAmount);
    }

    @Override
    public void onSetOtherAmount() {
        showAmountDialog(R.string.otherAmount);
    }

    /**
     * Asks for an amount and hands it to the fragment on screen; it is sent with the confirmation.
     * Only an amount that parses is handed on, or an empty other amount, which counts as 0.
     */
    private void showAmountDialog(final int title) {
        final EditText editAmount = new EditText(this);
        editAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        new AlertDialog.Builder(this).setTitle(title).setView(editAmount)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String amount = editAmount.getText().toString().trim();
                        try {
                            // An empty entry passes only for the other amount; the table price is
                            // parsed even when empty, so an empty one is refused.
                            if (!amount.isEmpty() || title == R.string.TablePricing) {
                                Double.parseDouble(amount);
                            }
                        } catch (NumberFormatException e) {
                            toastShow(getString(R.string.PleaseEnter) + getString(title));
                            return;
                        }
                        otherAmount = amount;
                        if (current instanceof PaymentFragment) {
                            ((PaymentFragment) current).setOtherAmount(otherAmount);
                        } else if (current instanceof DirectorFinishFragment) {
                            ((DirectorFinishFragment) current).setOtherAmount(otherAmount);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
