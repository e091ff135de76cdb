package f.a;

import static org.junit.jupiter.api.Assertions.*;

import e.s.g_2;
import f.a.y2.b_2;
import f.a.y2.d_2;
import f.a.z2.f0;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineName;
import org.junit.jupiter.api.Test;

class CoroutineFacadesTest {
    static final g_2 EMPTY = new g_2(EmptyCoroutineContext.INSTANCE);

    @Test
    void jobs() {
        y parent = b2.b(null, 1, null);
        y child = b2.a(parent);
        b2.e(child);
        b2.d(new g_2(parent.job));
        assertTrue(child.job.isCancelled());
        assertThrows(CancellationException.class, () -> b2.e(child));
        y other = b2.a(null);
        b2.c(new g_2(other.job), new CancellationException("stop"));
        assertEquals("stop", assertThrows(CancellationException.class, () -> b2.e(other)).getMessage());
    }

    @Test
    void builders() throws Exception {
        List<String> log = new ArrayList<>();
        String name = h.c(EMPTY, (s, c) -> {
            x1 job = h.a(s, EMPTY, q0.UNDISPATCHED, (s2, c2) -> log.add("a"));
            assertTrue(job.job.isCompleted());
            h.b(s, null, null, (s2, c2) -> log.add("b"), 3, null);
            return h.e(new g_2(new CoroutineName("w")),
                    (s2, c2) -> s2.scope.getCoroutineContext().get(CoroutineName.Key).getName(), c);
        });
        assertEquals("w", name);
        assertEquals(List.of("a", "b"), log);
        assertEquals(7, h.d(null, (s, c) -> 7, 1, null));
    }

    @Test
    void flows() throws Exception {
        b_2<Integer> inner = d_2.e((col, c) -> {
            for (int k = 1; k <= 4; k++) {
                col.collector.emit(k, c.continuation);
            }
            return Unit.INSTANCE;
        });
        b_2<Integer> outer = d_2.e((col, c) -> d_2.b(col, inner, c));
        b_2<Integer> even = d_2.a(outer, (v, c) -> v % 2 == 0);
        Integer first = h.c(EMPTY, (s, c) -> d_2.d(even, c));
        assertEquals(2, first);
        b_2<Integer> stop = d_2.e((col, c) -> {
            d_2.c(col);
            b2.d(new g_2(col.context));
            d_2.c(col);
            return Unit.INSTANCE;
        });
        assertThrows(CancellationException.class, () -> h.c(EMPTY, (s, c) -> d_2.d(stop, c)));
    }

    @Test
    void systemProps() {
        assertEquals(Runtime.getRuntime().availableProcessors(), f0.a());
        System.setProperty("cft.i", "5");
        System.setProperty("cft.l", "50");
        System.setProperty("cft.b", "TRUE");
        System.setProperty("cft.x", "five");
        try {
            assertEquals("5", f0.d("cft.i"));
            assertEquals(5, f0.b("cft.i", 1, 1, 10));
            assertEquals(3, f0.b("cft.none", 3, 1, 10));
            assertThrows(IllegalStateException.class, () -> f0.b("cft.i", 1, 6, 10));
            assertThrows(IllegalStateException.class, () -> f0.b("cft.x", 1, 1, 10));
            assertEquals(50L, f0.c("cft.l", 1, 1, 100));
            assertThrows(IllegalStateException.class, () -> f0.c("cft.l", 1, 1, 10));
            assertTrue(f0.e("cft.b", false));
            assertFalse(f0.e("cft.none", false));
            assertEquals(5, f0.f("cft.i", 1, 99, 0, 12, null));
            assertThrows(IllegalStateException.class, () -> f0.g("cft.l", 1, 0, 0, 4, null));
            assertEquals(50L, f0.g("cft.l", 1, 60, 0, 12, null));
        } finally {
            for (String k : List.of("cft.i", "cft.l", "cft.b", "cft.x")) {
                System.clearProperty(k);
            }
        }
    }
}
