/*
 * Covers single-trip orders on the main screen, from offer to payment, together with the location
 * service that uploads a trip's fixes. order() creates a server order. driveToTrip polls until it
 * is offered, grabs it and takes the passenger aboard, and driveToFare carries on to the payment
 * fragment. Both check the static order status kept by ServiceKilledByAppStop after each step. The
 * location tests feed fixes through LocationTrackingTest and read how many points the server's
 * Driver record got in each batch and in total. The network-error test replaces the server in a
 * finally block so that later tests find a running backend.
 */
package com.selletec.t2tdriver.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.selletec.t2tdriver.AppTestCase;
import com.selletec.t2tdriver.R;
import com.selletec.t2tdriver.activity.main.MainActivity;
import com.selletec.t2tdriver.activity.main.fragment.DrivingFragment;
import com.selletec.t2tdriver.activity.main.fragment.NetworkErrorFragment;
import com.selletec.t2tdriver.activity.main.fragment.GrabOrdersFailFragment;
import com.selletec.t2tdriver.activity.main.fragment.GrabOrdersFragment;
import com.selletec.t2tdriver.activity.main.fragment.NoOrderFragment;
import com.selletec.t2tdriver.activity.main.fragment.OrdersFinishFragment;
import com.selletec.t2tdriver.activity.main.fragment.PaymentFragment;
import com.selletec.t2tdriver.activity.personal.AmountDetailActivity;
import com.selletec.t2tdriver.backend.BackendServer;
import com.selletec.t2tdriver.http.AsyncUtils;
import com.selletec.t2tdriver.server.ServiceKilledByAppStop;

import java.util.HashMap;
import java.util.Map;

import com.selletec.t2tdriver.server.LocationTrackingTest;
import com.selletec.t2tdriver.tools.PrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

public class TaxiOrderTest extends AppTestCase {

    /**
     * Creates an order with the given type, car type and pay method. Every order carries a tip_fee
     * of 5, which shows in amounts such as 40 + 5 = 45 below, and a destination at 41.91, 12.5
     * that the navigation intent reuses.
     */
    private BackendServer.Order order(int orderType, int carType, int payMethod) {
        Map<String, String> p = new HashMap<>();
        p.put("order_type", "" + orderType);
        p.put("car_type", "" + carType);
        p.put("pay_method", "" + payMethod);
        p.put("tip_fee", "5");
        p.put("departure_name", "Termini");
        p.put("destination_name", "Colosseo");
        p.put("des_latitude", "41.91");
        p.put("des_longitude", "12.5");
        return server.createOrder(p);
    }

    /** Polls until the order is offered, grabs it, and drives it to fare confirmation. */
    private void driveToFare(MainActivity main) {
        driveToTrip(main);
        click(main, R.id.btClick);
        waitFor(() -> shown(main) instanceof PaymentFragment);
        assertEquals(4, ServiceKilledByAppStop.orderStatus);
    }

    /** Polls until the order is offered, grabs it, and picks the passenger up. */
    private void driveToTrip(MainActivity main) {
        pollUntil(() -> shown(main) instanceof GrabOrdersFragment);
        assertEquals("Termini", text(shown(main), R.id.tvStart));
        assertEquals("Grab order", text(main, R.id.btClick));
        click(main, R.id.btClick);
        // The grab counts as done only once the driving fragment is shown and the button has moved
        // on to "Arrived". The service's static status then reads 2.
        waitFor(() -> shown(main) instanceof DrivingFragment && "Arrived".equals(text(main, R.id.btClick)));
        assertEquals(2, ServiceKilledByAppStop.orderStatus);
        click(main, R.id.btClick);
        waitFor(() -> "Passenger on board".equals(text(main, R.id.btClick)));
        click(main, R.id.btClick);
        // Pick-up is confirmed by the service's status becoming 3 rather than by a change of
        // screen.
        waitFor(() -> ServiceKilledByAppStop.orderStatus == 3);
    }

    @Test
    public void meteredOrderFromOfferToFinishedWithAnOtherAmount() {
        MainActivity main = atWork(1, "1");
        BackendServer.Order order = order(1, 1, 2);
        driveToFare(main);
        PaymentFragment payment = (PaymentFragment) shown(main);
        double fare = server.fare(order.id);
        // starting fee 3.00 + tip 5.00, a night fee and the minutes: no track was uploaded
        assertTrue(fare >= 8);
        assertEquals(amount(fare), text(payment, R.id.tvOrderAmount));
        click(payment.getView().findViewById(R.id.btOtherAmount));
        // A lone "." is refused: a toast asks for the other amount, and the shown amount stays at
        // the fare.
        enterAmount(".");
        assertEquals("Please enter Other amount", ShadowToast.getTextOfLatestToast());
        assertEquals(amount(fare), text(payment, R.id.tvOrderAmount));
        click(payment.getView().findViewById(R.id.btOtherAmount));
        // 12.5 is added on top of the fare. For example, a fare of 9.40 would show €21.90.
        enterAmount("12.5");
        assertEquals(amount(fare + 12.5), text(payment, R.id.tvOrderAmount));
        click(main, R.id.btClick);
        // Confirming keeps the payment fragment up with a waiting message while the server holds
        // the order at status 5.
        waitFor(() -> order.status == 5 && "Waiting for the passenger to pay".equals(text(payment, R.id.tvFail)));
        assertEquals(payment, shown(main));

        server.pay(order.id);
        pollUntil(() -> shown(main) instanceof OrdersFinishFragment);
        assertEquals("Credited: " + amount(fare + 12.5), text(shown(main), R.id.tvAccountAmount));
        click(shown(main).getView().findViewById(R.id.tvSeeAmount));
        AmountDetailActivity detail = next(main, AmountDetailActivity.class);
        double total = fare + 12.5;
        assertEquals("Total: " + amount(total), text(detail, R.id.tvTotal));
        assertEquals("€12.50", text(detail, R.id.tvOtherAmount));
        // The commission is 20% of the total, rounded to cents. For a total of 25.37, round(507.4)
        // / 100 = 5.07, leaving an income of 20.30.
        double commission = Math.round(total * 20) / 100.0;
        assertEquals("Platform commission: " + amount(commission), text(detail, R.id.tvPlatformExtraction));
        assertEquals("Income: " + amount(total - commission), text(detail, R.id.tvIncome));

        click(shown(main).getView().findViewById(R.id.ibtClose));
        waitFor(() -> "At work, waiting for orders".equals(workStatus(main)));
        // Closing the finished order returns the driver to waiting. Tapping the off-work control
        // then sets "Off work" and leaves the main button visible.
        click(main, R.id.tvClosedCar);
        waitFor(() -> "Off work".equals(workStatus(main)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.btClick).getVisibility());
    }

    @Test
    public void thirtyFixesDuringATripArriveAsOneBatchAndMakeTheFare() {
        MainActivity main = atWork(1, "1");
        BackendServer.Driver driver = server.driver(PrefUtils.getString("account"));
        BackendServer.Order order = order(1, 1, 2);
        // Creates the location service directly so that the fixes below reach it.
        Robolectric.buildService(ServiceKilledByAppStop.class).create();
        driveToTrip(main);
        // Twenty-nine fixes step north by 0.001 degrees, from 41.900 to 41.928. With the two
        // simulated fixes, that makes 31 fixes in all.
        for (int i = 0; i < 29; i++) {
            LocationTrackingTest.fix(41.9 + i * 0.001, 12.5);
        }
        // The 31st fix comes while the batch of 30 is being sent: it stays in the cache.
        LocationTrackingTest.simulate(41.929, 12.5);
        LocationTrackingTest.simulate(41.93, 12.5);
        // Only the first 30 fixes, from 41.900 to 41.929, go up, as one batch. So the server holds
        // one batch of 30 and 30 cached points.
        waitFor(() -> driver.batches.size() == 1 && driver.cached.size() == 30);
        assertEquals(30, (int) driver.batches.get(0));
        // The running distance and fare follow the server's.
        pollUntil(() -> "3.22".equals(text(shown(main), R.id.tvRemaining)));
        // The shown running fare must match the server's fare for the order, which changes as
        // points arrive, so the test polls for it.
        pollUntil(() -> amount(server.fare(order.id)).equals(text(shown(main), R.id.tvCurrentBilling)));
        click(shown(main).getView().findViewById(R.id.ibtGuide));
        Intent guide = shadowOf(main).getNextStartedActivity();
        assertEquals("com.google.android.apps.maps", guide.getPackage());
        // The navigation intent targets the maps package and carries the order's destination,
        // 41.91, 12.5, from order().
        assertEquals("google.navigation:q=41.91,12.5", guide.getDataString());
        click(main, R.id.btClick);
        // A state asked for before the click may be answered after it: the next one shows the fare.
        pollUntil(() -> shown(main) instanceof PaymentFragment);
        // 29 steps of 0.001 degrees of latitude: 3.22 km at 1.20 a km
        assertEquals("Distance(3.22 km)", text(shown(main), R.id.tvMileage));
        assertEquals("€3.87", text(shown(main), R.id.tvMileagePrice));
        assertEquals(amount(server.fare(order.id)), text(shown(main), R.id.tvOrderAmount));
        // Once the trip has ended, the next fix sends what is left in the cache.
        LocationTrackingTest.fix(41.931, 12.5);
        // The leftover 31st fix goes up as a second batch of one, bringing the server's total to
        // 31 points.
        waitFor(() -> driver.batches.size() == 2 && driver.cached.size() == 31);
        assertEquals(1, (int) driver.batches.get(1));
    }

    @Test
    public void aTripOfFewerThanThirtyFixesIsSentWhenItEnds() {
        MainActivity main = atWork(1, "6");
        BackendServer.Driver driver = server.driver(PrefUtils.getString("account"));
        order(1, 6, 2);
        Robolectric.buildService(ServiceKilledByAppStop.class).create();
        driveToTrip(main);
        LocationTrackingTest.fix(41.9, 12.5);
        LocationTrackingTest.fix(41.91, 12.5);
        click(main, R.id.btClick);
        waitFor(() -> shown(main) instanceof PaymentFragment);
        LocationTrackingTest.fix(41.92, 12.5);
        // The two fixes made during the trip stay in the cache until it ends. The fix after the
        // payment screen appears sends them as one batch of 2.
        waitFor(() -> driver.batches.size() == 1 && driver.cached.size() == 2);
    }

    @Test
    public void goingToWorkStartsLocationAfreshSoTheTripHasADistance() {
        // isOpenService is a static field and outlives a single test, so it is cleared before this
        // test logs in.
        ServiceKilledByAppStop.isOpenService = false;
        String phone = newPhone();
        BackendServer.Driver driver = server.addDriver("39" + phone, "secret", 1, "5");
        MainActivity main = login(phone, "secret");
        // runService(null) checks that logging in started the location service, then creates it.
        ServiceController<ServiceKilledByAppStop> service = runService(null);
        LocationTrackingTest.fix(41.9, 12.5);
        // The first fix reaches the server's track while the driver is still off work.
        waitFor(() -> driver.track.size() == 1 && "Off work".equals(workStatus(main)));
        click(main, R.id.btClick);
        waitFor(() -> "At work, waiting for orders".equals(workStatus(main)));
        // Going to work must stop the running service and start it again. runService checks both
        // and builds the new instance.
        runService(service);
        LocationTrackingTest.fix(41.91, 12.5);
        LocationTrackingTest.fix(41.92, 12.5);
        waitFor(() -> driver.track.size() == 3);
        order(1, 5, 2);
        driveToTrip(main);
        LocationTrackingTest.fix(41.93, 12.5);
        LocationTrackingTest.fix(41.94, 12.5);
        click(main, R.id.btClick);
        waitFor(() -> shown(main) instanceof PaymentFragment);
        // The two trip fixes, 0.01 degrees apart, must give a nonzero distance after the restart.
        assertNotEquals("Distance(0.00 km)", text(shown(main), R.id.tvMileage));
    }

    /** Does what the system does when the app stops (if running) and starts the location service. */
    private static ServiceController<ServiceKilledByAppStop> runService(ServiceController<ServiceKilledByAppStop> running) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        if (running != null) {
            // A stop request must have been issued before the old controller is destroyed.
            assertNotNull(app.getNextStoppedService());
            running.destroy();
        }
        assertNotNull(app.getNextStartedService());
        ServiceController<ServiceKilledByAppStop> service = Robolectric.buildService(ServiceKilledByAppStop.class).create();
        // Lets work posted during create run before the caller sends fixes.
        idle();
        return service;
    }

    @Test
    public void tablePricedOrderTakesTheDriversPriceAndCash() {
        MainActivity main = atWork(2, "7");
        BackendServer.Order order = order(2, 7, 1);
        driveToFare(main);
        PaymentFragment payment = (PaymentFragment) shown(main);
        // For this table-priced order the other-amount button reads "Table price".
        assertEquals("Table price", text(payment, R.id.btOtherAmount));
        click(payment.getView().findViewById(R.id.btOtherAmount));
        // An empty entry brings up a toast and leaves the payment fragment showing.
        enterAmount("");
        assertEquals("Please enter Table price", ShadowToast.getTextOfLatestToast());
        assertEquals(payment, shown(main));
        click(payment.getView().findViewById(R.id.btOtherAmount));
        enterAmount("40");
        // The shown amount is the entered 40 plus the order's tip of 5.
        assertEquals("€45.00", text(payment, R.id.tvOrderAmount));
        click(main, R.id.btClick);
        // Confirming this order, which has pay_method 1, reveals the cash-received button, and the
        // server status is checked to be 11.
        waitFor(() -> main.findViewById(R.id.btCashReceived).getVisibility() == View.VISIBLE);
        assertEquals(11, order.status);
        waitFor(() -> "The passenger pays in cash".equals(text(shown(main), R.id.tvFail)));
        click(main, R.id.btCashReceived);
        waitFor(() -> shown(main) instanceof OrdersFinishFragment);
        assertEquals("Cash: €45.00", text(shown(main), R.id.tvAccountAmount));
        click(shown(main).getView().findViewById(R.id.tvSeeAmount));
        AmountDetailActivity detail = next(main, AmountDetailActivity.class);
        assertEquals("Table amount", text(detail, R.id.tvOther));
        // The detail screen labels the entered price "Table amount" and shows it without the tip,
        // as €40.00.
        assertEquals("€40.00", text(detail, R.id.tvOtherAmount));
    }

    @Test
    public void tablePricedOrderIsNotConfirmedWithoutAPrice() {
        MainActivity main = atWork(2, "2");
        BackendServer.Order order = order(2, 2, 2);
        driveToFare(main);
        // Confirming without a table price is refused with a toast, and the server status stays at
        // 4.
        click(main, R.id.btClick);
        waitFor(() -> "Please enter the table price".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(4, order.status);
    }

    @Test
    public void rejectedOfferIsNotOfferedAgain() {
        MainActivity main = atWork(1, "4");
        BackendServer.Order order = order(1, 4, 2);
        pollUntil(() -> shown(main) instanceof GrabOrdersFragment);
        click(shown(main).getView().findViewById(R.id.ibtClose));
        waitFor(() -> "At work, waiting for orders".equals(workStatus(main)));
        // pollUntil(() -> true) runs one more polling round. The rejected order must not come
        // back, and the server keeps it at status 1 with this driver among its rejections.
        pollUntil(() -> true);
        assertTrue(shown(main) instanceof NoOrderFragment);
        assertEquals(1, order.status);
        assertTrue(order.rejectedBy.contains(server.driver(account(main)).id));
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void grabThatAnotherDriverWonFailsAndReturnsToWaiting() {
        MainActivity main = atWork(1, "5");
        BackendServer.Order order = order(1, 5, 2);
        pollUntil(() -> shown(main) instanceof GrabOrdersFragment);
        BackendServer.Driver other = server.addDriver("39" + newPhone(), "secret", 1, "5");
        // The order is handed to another driver directly on the server before the grab click, so
        // this driver's grab loses.
        order.driverId = other.id;
        order.status = 2;
        click(main, R.id.btClick);
        waitFor(() -> shown(main) instanceof GrabOrdersFailFragment);
        assertEquals("Another driver took this order", text(shown(main), R.id.tvFail));
        assertEquals(main.getResources().getDimension(R.dimen.sp_12),
                ((TextView) shown(main).getView().findViewById(R.id.tvFail)).getTextSize(), 0);
        // A further poll must not replace the fail fragment; it stays until it is closed.
        pollUntil(() -> true);
        assertTrue(shown(main) instanceof GrabOrdersFailFragment);
        click(shown(main).getView().findViewById(R.id.ibtClose));
        waitFor(() -> "At work, waiting for orders".equals(workStatus(main)));
    }

    @Test
    public void offerCancelledByThePassengerIsShownUntilClosed() {
        MainActivity main = atWork(1, "6");
        BackendServer.Order order = order(1, 6, 2);
        pollUntil(() -> shown(main) instanceof GrabOrdersFragment);
        // The passenger's cancellation happens on the server while the offer is shown, and the
        // next poll replaces the offer with the fail fragment.
        server.cancel(order.id);
        pollUntil(() -> shown(main) instanceof GrabOrdersFailFragment);
        assertEquals("The passenger cancelled the order", text(shown(main), R.id.tvFail));
        click(shown(main).getView().findViewById(R.id.ibtClose));
        waitFor(() -> "At work, waiting for orders".equals(workStatus(main)));
    }

    private static String amount(double value) {
        // Formats with Locale.US so the decimal separator is a dot whatever the default locale is,
        // matching the screen's text.
        return String.format(java.util.Locale.US, "€%.2f", value);
    }

    private static String account(MainActivity main) {
        return com.selletec.t2tdriver.tools.PrefUtils.getString("account");
    }

    @Test
    public void withoutAnAnswerTheNetworkErrorIsShown() throws Exception {
        MainActivity main = atWork(1, "3");
        // No retries are allowed on the shared HTTP client, so the first failed request reaches
        // the app.
        AsyncUtils.client.setMaxRetriesAndTimeout(0, 0);
        server.stop();
        try {
            pollUntil(() -> shown(main) instanceof NetworkErrorFragment);
        } finally {
            // Assigns a fresh server on the default port to the shared field, so the tests that
            // follow find a running backend even when the poll fails.
            server = new BackendServer(BackendServer.DEFAULT_PORT);
            server.start();
        }
    }
}
