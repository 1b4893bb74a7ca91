/*
 * Checks the OkHttp client from HttpClientFactory. Its disk cache is a folder named http in the
 * cache dir, capped at 20 MiB, and the Cache-Control it puts on responses depends on connectivity.
 */
package app.Norsalin.Wallpaper.api.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.Norsalin.Wallpaper.ArchiveServer;

import java.io.File;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HttpClientFactoryTest {

    /**
     * Fetches the archive's list through the given client and returns the response's Cache-Control
     * header. try-with-resources closes the response.
     */
    private static String cacheControl(OkHttpClient client, ArchiveServer archive) throws Exception {
        try (Response response = client.newCall(new Request.Builder().url(archive.server.url(ArchiveServer.LIST)).build()).execute()) {
            return response.header("Cache-Control");
        }
    }

    @Test
    public void responsesAreMarkedForTheCacheOnlineAndOffline() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ArchiveServer archive = new ArchiveServer();
        OkHttpClient client = HttpClientFactory.buildHttpClient(context);
        assertEquals(new File(context.getCacheDir(), "http"), client.cache().directory());
        assertEquals(20 * 1024 * 1024, client.cache().maxSize());

        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network reads as offline. The header then asks for cached copies only and
        // accepts them up to 2419200 seconds stale, which is 28 days.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals("public, only-if-cached, max-stale=2419200", cacheControl(client, archive));

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Online, responses may be kept fresh for 86400 seconds, one day.
        assertEquals("public, max-age=86400", cacheControl(client, archive));
        archive.server.shutdown();
    }
}
