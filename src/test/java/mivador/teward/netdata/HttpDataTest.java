package mivador.teward.netdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import mivador.teward.Waits;
import mivador.teward.bean.BaseBean;
import mivador.teward.bean.GoldBean;
import mivador.teward.bean.HomeBean;
import mivador.teward.constant.ParamUtil;
import mivador.teward.event.ExceptionEvent;
import mivador.teward.netdata.httpdata.HttpData;
import mivador.teward.standin.AppServer;
import rx.Observer;

/**
 * Runs under Robolectric so that toasts can be read through ShadowToast and the main looper can be
 * idled.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpDataTest {

    /**
     * Each test gets a new AppServer, so a canned reply set with reply() does not carry over into
     * the next test.
     */
    private AppServer server;

    @Before
    public void start() throws Exception {
        server = new AppServer();
    }

    @After
    public void stop() {
        // @After runs even when a test fails, so the server is always stopped.
        server.stop();
    }

    /** Collects what HttpData hands to the screen's Observer. */
    static class Result<T> implements Observer<T> {
        T value;
        Throwable error;
        /**
         * Set by onNext or by onError, whichever comes. The tests wait on this flag, not on
         * onCompleted.
         */
        boolean done;

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            error = e;
            done = true;
        }

        @Override
        public void onNext(T t) {
            value = t;
            done = true;
        }
    }

    /** EventBus calls only public classes' methods. */
    public static class Events {
        /**
         * Holds the events in the order the bus delivered them.
         */
        final List<ExceptionEvent> events = new ArrayList<>();

        @Subscribe
        public void on(ExceptionEvent e) {
            events.add(e);
        }
    }

    @Test
    public void homeRequestReachesServerAndObserverGetsTheBean() {
        Result<HomeBean> result = new Result<>();
        HttpData.getInstance().getHome(ParamUtil.getParam(new HashMap<String, Object>()), result);
        // HttpData answers asynchronously, so the looper is idled until the observer has been
        // called.
        Waits.idleUntil(() -> result.done);

        assertNotNull(result.value);
        // More than one task shows that the list was parsed, not just that an empty bean was
        // created.
        assertTrue(result.value.getMoreTaskList().size() > 1);
    }

    @Test
    public void bodyIsTheRsaCiphertextOfTheParameters() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", 12345);
        // Repeated 8 times, the text is far longer than one RSA block, so the body has to be
        // encrypted in several chunks.
        map.put("content", "反馈的内容比一个RSA块要长得多。".repeat(8));
        String plain = ParamUtil.getParam(map);
        Result<BaseBean> result = new Result<>();
        HttpData.getInstance().getFeedBack(plain, result);
        Waits.idleUntil(() -> result.done);

        String body = server.lastBody("getFeedBack");
        // The JSON key must not appear in plain form in the body.
        assertFalse(body.contains("userId"));
        byte[] cipher = Base64.getDecoder().decode(body);
        // Each chunk encrypts to 128 bytes, so the body must be a whole number of blocks and more
        // than one. Two chunks, for example, give 256 bytes.
        assertTrue(cipher.length > 128);
        assertEquals(0, cipher.length % 128);
    }

    @Test
    public void serverErrorCodesReachTheUserAsTheAppDecides() {
        // 4037: already signed in today
        server.reply("getClock", 4037, "x", null);
        Result<GoldBean> clock = new Result<>();
        HttpData.getInstance().getClock("{}", clock);
        Waits.idleUntil(() -> clock.done);
        assertNotNull(clock.error);
        // The toast shows the app's own text, not the "x" message the server sent.
        assertEquals("当天已签到", ShadowToast.getTextOfLatestToast());

        // 4021: an ExceptionEvent for the screens
        Events subscriber = new Events();
        List<ExceptionEvent> events = subscriber.events;
        // The subscriber is registered before the request so the event cannot be missed. The
        // finally block keeps it off the default bus in later tests.
        EventBus.getDefault().register(subscriber);
        try {
            server.reply("getFarmSeed", 4021, "种子不足", null);
            Result<BaseBean> farm = new Result<>();
            HttpData.getInstance().getFarmSeed("{}", farm);
            Waits.idleUntil(() -> farm.done);
            assertEquals(1, events.size());
            assertEquals("种子不足", events.get(0).getMessage());
            assertEquals(4021, events.get(0).getCode());
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }

        // any other code: the server's message
        server.reply("getHome", 5001, "服务器繁忙", null);
        Result<HomeBean> home = new Result<>();
        HttpData.getInstance().getHome("{}", home);
        Waits.idleUntil(() -> home.done);
        assertNotNull(home.error);
        assertEquals("服务器繁忙", ShadowToast.getTextOfLatestToast());
    }
}
