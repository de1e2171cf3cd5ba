/*
 * Tests the multi-day order flow on the main screen against the test backend. An order with
 * order_type 3 is created on the server, and the driver polls until it is offered and grabs it.
 * Each day is then served through start, end, an optional other amount and a server-side payment.
 * The tests read the server's Order object and also edit its day entries between days to shape the
 * next amounts. serveDay requires the main button to read "Start service" when called, and date
 * returns null while another fragment is shown, so waits on it keep polling.
 */
package com.selletec.t2tdriver.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selletec.t2tdriver.AppTestCase;
import com.selletec.t2tdriver.R;
import com.selletec.t2tdriver.activity.main.MainActivity;
import com.selletec.t2tdriver.activity.main.director.DirectorFinishFragment;
import com.selletec.t2tdriver.activity.main.director.DirectorGrabOrdersFragment;
import com.selletec.t2tdriver.activity.main.director.RouteDetailsActivity;
import com.selletec.t2tdriver.activity.main.fragment.OrdersFinishFragment;
import com.selletec.t2tdriver.activity.personal.DirOrderAmountDetailActivity;
import com.selletec.t2tdriver.backend.BackendServer;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

public class DirectorOrderTest extends AppTestCase {

    /**
     * Creates an order for the given car type with fixed values. service_qty 2 and passengers_num
     * 3 show up as "(3 people/2 day)". The stops string holds three name,address pairs separated
     * by semicolons, which the route test expects as three rows after the departure.
     */
    private BackendServer.Order order(String carType) {
        Map<String, String> p = new HashMap<>();
        p.put("order_type", "3");
        p.put("car_type", carType);
        p.put("service_qty", "2");
        p.put("time_unit", "2");
        p.put("passengers_num", "3");
        p.put("tel", "393330001");
        p.put("departure_name", "Hotel Roma");
        p.put("stops", "Vatican,Viale Vaticano;Colosseo,Piazza del Colosseo;Pantheon,Piazza della Rotonda");
        return server.createOrder(p);
    }

    private static String date(MainActivity main) {
        // Yields null unless the offer/service fragment is on screen, so waits on the date never
        // read tvDate from another fragment.
        return shown(main) instanceof DirectorGrabOrdersFragment ? text(shown(main), R.id.tvDate) : null;
    }

    /** Starts the day's service, ends it, and returns the finish screen. */
    private static DirectorFinishFragment serveDay(MainActivity main, int day) {
        assertEquals("Start service", text(main, R.id.btClick));
        // The first click starts the day, and the date line then reads, for day 1, "Day 1 day of
        // service". The second click ends the day, and the finish fragment replaces the service
        // fragment.
        click(main, R.id.btClick);
        waitFor(() -> ("Day " + day + " day of service").equals(date(main)));
        click(main, R.id.btClick);
        waitFor(() -> shown(main) instanceof DirectorFinishFragment);
        return (DirectorFinishFragment) shown(main);
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void twoDayOrderFromOfferThroughBothDaysToItsAmountDetails() {
        MainActivity main = atWork(3, "9");
        BackendServer.Order order = order("9");
        pollUntil(() -> shown(main) instanceof DirectorGrabOrdersFragment);
        assertEquals("(3 people/2 day)", text(shown(main), R.id.tvDayCount));
        assertEquals("Grab order", text(main, R.id.btClick));
        click(main, R.id.btClick);
        waitFor(() -> "Start service".equals(text(main, R.id.btClick)));
        assertEquals(10, order.status);

        DirectorFinishFragment finish = serveDay(main, 1);
        assertEquals("Day 1 day order", text(finish, R.id.tvServiceDay));
        assertEquals("€320.00", text(finish, R.id.tvOrderAmount));
        // Entering an other amount of 20 raises the day's shown amount from €320.00 to €340.00
        // before the day is confirmed.
        click(finish.getView().findViewById(R.id.btOtherAmount));
        enterAmount("20");
        assertEquals("€340.00", text(finish, R.id.tvOrderAmount));
        click(main, R.id.btClick);
        waitFor(() -> finish.getView().findViewById(R.id.relativeLayoutOtherAmount).getVisibility() == View.VISIBLE);
        assertEquals("€20.00", text(finish, R.id.tvOtherAmount));
        // Payment is made on the server, and the app only sees it on a later poll. So the test
        // polls until both the server status and the finish text have changed.
        server.pay(order.id);
        pollUntil(() -> order.status == 14 && "Today's service is finished".equals(text(shown(main), R.id.tvServiceDay)));
        // Under this test's hdpi qualifier, the sub-day label's text size must equal the sp_8
        // dimension.
        assertEquals(main.getResources().getDimension(R.dimen.sp_8),
                ((TextView) shown(main).getView().findViewById(R.id.tv_sub_day)).getTextSize(), 0);

        // The first day ran long and began the day before.
        order.days.get(0).overTime = 2;
        order.days.get(0).overTimeFee = 120;
        // Moving day 1's start back 86400 seconds, one day, puts its start on the day before.
        // Together with 2 hours of overtime and a fee of 120, this makes day 1's detail later
        // include €120.00.
        order.days.get(0).start -= 86400;
        assertEquals("Start service", text(main, R.id.btClick));
        click(main, R.id.btClick);
        waitFor(() -> "Day 2 day of service".equals(date(main)));
        // A minute later the date line shows how long today's service has run.
        ((Handler) ReflectionHelpers.getField(shown(main), "mHandler")).sendEmptyMessage(1);
        idle();
        assertEquals("Service 0 hour 0 min", date(main));
        click(main, R.id.btClick);
        waitFor(() -> shown(main) instanceof DirectorFinishFragment);
        DirectorFinishFragment second = (DirectorFinishFragment) shown(main);
        assertEquals("Day 2 day order", text(second, R.id.tvServiceDay));
        // Nothing was set on the second day's entry, so its overtime reads 0.0 hours and €0.00.
        assertEquals("Overtime fee(0.0 hour )", text(second, R.id.tvOvertime));
        assertEquals("€0.00", text(second, R.id.tvOvertimeFee));
        click(main, R.id.btClick);
        // The app's confirmation of day 2 is observed through that day's status on the server
        // before payment is made.
        waitFor(() -> order.days.get(1).status == 5);
        server.pay(order.id);
        pollUntil(() -> shown(main) instanceof OrdersFinishFragment);

        click(shown(main).getView().findViewById(R.id.tvSeeAmount));
        DirOrderAmountDetailActivity detail = next(main, DirOrderAmountDetailActivity.class);
        // The detail list fills asynchronously with one TextView per served day, so the test waits
        // for two rows.
        waitFor(() -> ((LinearLayout) detail.findViewById(R.id.linearLayout)).getChildCount() == 2);
        String day1 = ((TextView) ((LinearLayout) detail.findViewById(R.id.linearLayout)).getChildAt(0)).getText().toString();
        assertTrue(day1, day1.contains("Order amount: €320.00") && day1.contains("€120.00") && day1.contains("Other amount€20.00"));
        // Day 1 is 320 + 120 overtime + 20 other = 460, and 780 − 460 leaves 320 for day 2.
        assertEquals("Total: €780.00", text(detail, R.id.tvTotal));
    }

    @Test
    public void routeScreenListsTheDepartureThenTheStopsAndThePhoneDials() {
        MainActivity main = atWork(3, "10");
        BackendServer.Order order = order("10");
        pollUntil(() -> shown(main) instanceof DirectorGrabOrdersFragment);
        RecyclerView stops = shown(main).getView().findViewById(R.id.recyclerView);
        // The three stops from order() give three rows in the offer.
        assertEquals(3, stops.getAdapter().getItemCount());
        row(stops, 2).performClick();
        RouteDetailsActivity route = next(main, RouteDetailsActivity.class);
        RecyclerView list = route.findViewById(R.id.recyclerView);
        // The route list loads asynchronously and puts the departure first, so it has four rows:
        // Hotel Roma, then the stops in their given order.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("Hotel Roma", ((TextView) row(list, 0).findViewById(R.id.tvName)).getText().toString());
        assertEquals("Vatican", ((TextView) row(list, 1).findViewById(R.id.tvName)).getText().toString());
        assertEquals("Pantheon", ((TextView) row(list, 3).findViewById(R.id.tvName)).getText().toString());

        click(shown(main).getView().findViewById(R.id.ibtPhone));
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent puts a plus sign before the stored tel value 393330001.
        assertEquals("tel:+393330001", dial.getDataString());
        assertEquals(1, order.status);
    }

    @Test
    public void rejectedOfferReturnsToWaiting() {
        MainActivity main = atWork(3, "11");
        BackendServer.Order order = order("11");
        pollUntil(() -> shown(main) instanceof DirectorGrabOrdersFragment);
        click(shown(main).getView().findViewById(R.id.ibtClose));
        waitFor(() -> "At work, waiting for orders".equals(workStatus(main)));
        // Closing the offer returns the driver to waiting, and the server records exactly one
        // rejection.
        assertEquals(1, order.rejectedBy.size());
    }
}
