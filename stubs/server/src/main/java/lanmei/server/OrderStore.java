// Stands in for the app's backend, which can't be had here: the dating orders one server keeps,
// shared by DatingApi (customer side), ServicerApi (servicer side) and OrderApi (orders).
package lanmei.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * A published dating order ("speedy") waits for servicers to grab it; the customer picks some and
 * pays price x people, which makes one order per servicer. Orders are extended (paid again),
 * finished and rated. Lock the store while reading or changing it.
 */
public class OrderStore {

    static final int WAITING = 0, ORDERED = 1, CANCELLED = 2;
    static final int PAID = 1, FINISHED = 2, RATED = 3;

    static class Speedy {
        long id;
        long uid;
        int categoryId;
        String category;
        int type;
        String wantTo;
        String desc;
        int price;
        String beginTime;
        String duration;
        String addr;
        String addrDesc;
        String shopId;
        String shopName;
        String city;
        int coachNum;
        int wantSex = -1;
        boolean hidden;
        String invisible;
        String img;
        /** The coupon used when publishing, taken off what the customer pays for it. */
        Coupon coupon;
        int status;
        final List<Long> grabs = new ArrayList<>();
    }

    static class Order {
        String orderNo;
        Speedy speedy;
        long uid;
        long coachUid;
        int price;
        double hours;
        long paid;
        int status;
        int score;
        String comment;
        long reward;
        long ctime;
        /** Calls put through between the two, and whether the customer deleted it from the list. */
        int calls;
        boolean deleted;
    }

    /** A servicer's profile: base info and the application (0 none, 3 approved). */
    static class Profile {
        int height;
        int weight;
        String declar;
        int status;
    }

    /** An order entrusted for a customer: these servicers, each at the price, to confirm and pay. */
    static class Entrust {
        String no;
        long uid;
        long by;
        int categoryId;
        int price;
        final List<Long> coaches = new ArrayList<>();
        boolean paid;
    }

    /** A coupon a user holds: so much off an order of at least twice that price; used once. */
    static class Coupon {
        String id;
        long uid;
        int amount;
        boolean used;
    }

    /** A servicer's skill in a category (sid is the category id). */
    static class Skill {
        long id;
        long uid;
        String sid;
        String name;
        String desc;
        String videoUrl;
        String videoImg;
        int seconds;
        String photo;
    }

    private static final Map<ApiServer, OrderStore> STORES = new WeakHashMap<>();

    private long nextSpeedy = 1;
    private long nextOrder = 1;
    private long nextSkill = 1;
    private long nextEntrust = 1;
    final Map<String, Entrust> entrusts = new LinkedHashMap<>();
    final Map<Long, Profile> profiles = new LinkedHashMap<>();
    final List<Skill> skills = new ArrayList<>();
    /** uid -> when the servicer's rocket (top placement) ends. */
    final Map<Long, Long> rockets = new LinkedHashMap<>();
    /** uid -> the servicers the user follows, in order. */
    final Map<Long, java.util.LinkedHashSet<Long>> follows = new LinkedHashMap<>();
    final Map<Long, Speedy> speedies = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, Coupon> coupons = new LinkedHashMap<>();

    /** The store of one server. */
    static OrderStore of(ApiServer api) {
        synchronized (STORES) {
            return STORES.computeIfAbsent(api, a -> new OrderStore());
        }
    }

    synchronized Speedy addSpeedy(long uid) {
        Speedy s = new Speedy();
        s.id = nextSpeedy++;
        s.uid = uid;
        speedies.put(s.id, s);
        return s;
    }

    /** The customer's order still waiting to be grabbed, or null. */
    synchronized Speedy waiting(long uid) {
        for (Speedy s : speedies.values()) {
            if (s.uid == uid && s.status == WAITING) {
                return s;
            }
        }
        return null;
    }

    synchronized Order addOrder(Speedy s, long coachUid) {
        Order o = new Order();
        o.orderNo = String.format("LM%08d", nextOrder++);
        o.speedy = s;
        o.uid = s.uid;
        o.coachUid = coachUid;
        o.price = s.price;
        o.hours = parseHours(s.duration);
        o.ctime = System.currentTimeMillis();
        orders.put(o.orderNo, o);
        return o;
    }

    /** The servicer's skill in the category, made when missing. */
    synchronized Skill skill(long uid, String sid) {
        for (Skill k : skills) {
            if (k.uid == uid && k.sid.equals(sid)) {
                return k;
            }
        }
        Skill k = new Skill();
        k.id = nextSkill++;
        k.uid = uid;
        k.sid = sid;
        skills.add(k);
        return k;
    }

    synchronized java.util.Set<Long> follows(long uid) {
        return follows.computeIfAbsent(uid, u -> new java.util.LinkedHashSet<>());
    }

    /** The orders under way (paid, not finished) the user placed or serves. */
    synchronized int ongoing(long uid) {
        int n = 0;
        for (Order o : orders.values()) {
            n += (o.uid == uid || o.coachUid == uid) && o.status == PAID ? 1 : 0;
        }
        return n;
    }

    /** A customer's credit: 100, less 10 for each order the customer published and cancelled. */
    synchronized int credit(long uid) {
        int n = 100;
        for (Speedy s : speedies.values()) {
            n -= s.uid == uid && s.status == CANCELLED ? 10 : 0;
        }
        return Math.max(0, n);
    }

    /** How many users follow this one. */
    synchronized int followers(long uid) {
        int n = 0;
        for (java.util.Set<Long> f : follows.values()) {
            n += f.contains(uid) ? 1 : 0;
        }
        return n;
    }

    synchronized boolean isCoach(long uid) {
        for (Skill k : skills) {
            if (k.uid == uid) {
                return true;
            }
        }
        return false;
    }

    /** Orders served by the coach, and the average score of the rated ones (0 when none). */
    synchronized int served(long coachUid) {
        int n = 0;
        for (Order o : orders.values()) {
            n += o.coachUid == coachUid ? 1 : 0;
        }
        return n;
    }

    synchronized double score(long coachUid) {
        int n = 0, sum = 0;
        for (Order o : orders.values()) {
            if (o.coachUid == coachUid && o.status == RATED) {
                n++;
                sum += o.score;
            }
        }
        return n == 0 ? 0 : (double) sum / n;
    }

    synchronized Profile profile(long uid) {
        return profiles.computeIfAbsent(uid, u -> new Profile());
    }

    synchronized Entrust addEntrust() {
        Entrust e = new Entrust();
        e.no = "WT" + nextEntrust++;
        entrusts.put(e.no, e);
        return e;
    }

    synchronized Order order(String orderNo) {
        return orders.get(orderNo);
    }

    /** The orders the user placed or serves, newest first. */
    synchronized List<Order> ordersOf(long uid) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.uid == uid || o.coachUid == uid) {
                list.add(0, o);
            }
        }
        return list;
    }

    /** The user's unused coupon that takes the most off this price, or null. */
    synchronized Coupon bestCoupon(long uid, int price) {
        Coupon best = null;
        for (Coupon c : coupons.values()) {
            if (c.uid == uid && !c.used && c.amount * 2 <= price && (best == null || c.amount > best.amount)) {
                best = c;
            }
        }
        return best;
    }

    /** For tests: gives the user a coupon of this amount; its id. */
    public static String giveCoupon(ApiServer api, long uid, int amount) {
        OrderStore store = of(api);
        synchronized (store) {
            Coupon c = new Coupon();
            c.id = "Q" + (store.coupons.size() + 1);
            c.uid = uid;
            c.amount = amount;
            store.coupons.put(c.id, c);
            return c.id;
        }
    }

    /** For tests: the pictures and coupon of each order the user published, "img|coupon". */
    public static List<String> extras(ApiServer api, long uid) {
        OrderStore store = of(api);
        List<String> list = new ArrayList<>();
        synchronized (store) {
            for (Speedy s : store.speedies.values()) {
                if (s.uid == uid) {
                    list.add(s.img + "|" + (s.coupon == null ? null : s.coupon.id));
                }
            }
        }
        return list;
    }

    /** For tests: the account's balance. */
    public static long balance(ApiServer api, long uid) {
        synchronized (api.state) {
            return api.state.account(uid).balance;
        }
    }

    /** For tests: the orders published by uid, each as "category|price|people|status|grabs". */
    public static List<String> speedies(ApiServer api, long uid) {
        OrderStore store = of(api);
        List<String> list = new ArrayList<>();
        synchronized (store) {
            for (Speedy s : store.speedies.values()) {
                if (s.uid == uid) {
                    list.add(s.wantTo + "|" + s.price + "|" + s.coachNum + "|" + s.status + "|" + s.grabs);
                }
            }
        }
        return list;
    }

    /** For tests: whether the servicer is on top (a rocket bought and running). */
    public static boolean onTop(ApiServer api, long uid) {
        OrderStore store = of(api);
        synchronized (store) {
            return store.rockets.getOrDefault(uid, 0L) > System.currentTimeMillis();
        }
    }

    /** For tests: the entrusted orders for uid, each as "no|price|coaches|paid". */
    public static List<String> entrusts(ApiServer api, long uid) {
        OrderStore store = of(api);
        List<String> list = new ArrayList<>();
        synchronized (store) {
            for (Entrust e : store.entrusts.values()) {
                if (e.uid == uid) {
                    list.add(e.no + "|" + e.price + "|" + e.coaches + "|" + e.paid);
                }
            }
        }
        return list;
    }

    /** For tests: a servicer's profile, "status|height|weight|declar". */
    public static String profile(ApiServer api, long uid) {
        OrderStore store = of(api);
        synchronized (store) {
            Profile p = store.profile(uid);
            return p.status + "|" + p.height + "|" + p.weight + "|" + p.declar;
        }
    }

    /** For tests: the uids the user follows. */
    public static List<Long> follows(ApiServer api, long uid) {
        OrderStore store = of(api);
        synchronized (store) {
            return new ArrayList<>(store.follows(uid));
        }
    }

    /** For tests: an order's status (1 paid, 2 finished, 3 rated) and hours, "status|hours", then calls and deleted, or null. */
    public static String order(ApiServer api, String orderNo) {
        OrderStore store = of(api);
        synchronized (store) {
            Order o = store.orders.get(orderNo);
            return o == null ? null : o.status + "|" + o.hours + (o.calls > 0 ? "|calls " + o.calls : "")
                    + (o.deleted ? "|deleted" : "");
        }
    }

    static double parseHours(String text) {
        try {
            return Double.parseDouble(text);
        } catch (RuntimeException e) {
            return 1;
        }
    }

    /** Takes the amount from the balance when it covers it. */
    static boolean pay(State st, long uid, long amount) {
        synchronized (st) {
            State.Account a = st.account(uid);
            if (a == null || a.balance < amount) {
                return false;
            }
            a.balance -= amount;
            return true;
        }
    }
}
