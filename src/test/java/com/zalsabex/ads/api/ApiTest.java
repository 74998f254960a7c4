/*
 * Checks the API layer against the server that AppTest provides. It covers search matching, a
 * maintenance answer, token requests, refused requests, cancellation, and how API.toResponse turns
 * raw HTTP bodies into a Response. Each asynchronous call hands its Response to a listener that
 * stores it in an AtomicReference. The test then waits on that reference, since the answer arrives
 * after the call returns.
 */
package com.zalsabex.ads.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zalsabex.ads.AppTest;
import com.zalsabex.ads.api.web.GetNewRequest;
import com.zalsabex.ads.api.web.GetPictureRequest;
import com.zalsabex.ads.api.web.GetSuggestionRequest;
import com.zalsabex.ads.api.web.SearchComicRequest;
import com.zalsabex.ads.model.Comic;
import com.zalsabex.ads.model.Language;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiTest extends AppTest {

    @Before
    public void english() {
        // Each test starts with the static language set to English, without touching the stored
        // preference.
        Language.language = "english";
    }

    @Test
    public void searchFindsTheComicsWhoseTitleHoldsTheText() {
        AtomicReference<Response<SearchComicRequest.Data>> result = new AtomicReference<>();
        API.getSearch("moon", result::set);
        waitFor("search", () -> result.get() != null);
        List<String> titles = new ArrayList<>();
        for (Comic comic : result.get().body.getData().comicList) {
            titles.add(comic.getTitle());
        }
        // The lowercase query finds titles spelled with a capital M, so these matches ignore case.
        assertEquals("[Moon Story 1, Moon Story 16, Moon Tale 11]", titles.toString());

        AtomicReference<Response<SearchComicRequest.Data>> question = new AtomicReference<>();
        // If the question mark were dropped or taken as a one-character wildcard, this would match
        // Moon Story 1 or Moon Story 16. The empty list shows the whole text is matched literally.
        API.getSearch("Story 1?", question::set);
        waitFor("search", () -> question.get() != null);
        assertTrue("the whole text is searched", question.get().body.getData().comicList.isEmpty());
    }

    @Test
    public void aMaintenanceAnswerWithNoDataReachesTheListener() {
        server.setMaintenance(true);
        // The finally turns maintenance off even if an assertion fails, so the tests that follow
        // get normal answers.
        try {
            AtomicReference<Response<GetSuggestionRequest.Data>> result = new AtomicReference<>();
            API.getSuggestion(0, result::set);
            waitFor("answer", () -> result.get() != null);
            // The body is parsed and carries the maintenance code, yet isPresent is false because
            // there is no data.
            assertEquals(API.CODE_MAINTANACE, result.get().body.getResponseCode());
            assertFalse(result.get().isPresent());
        } finally {
            server.setMaintenance(false);
        }
    }

    private static void tokenRequest(String subUrl, AtomicReference<Response<GetNewRequest.Data>> result) {
        // An anonymous HttpTokenRequest: the constructor receives a supplier that builds the URL,
        // onCompleted stores the response, and request() starts it.
        new HttpTokenRequest<GetNewRequest.Data>(GetNewRequest.Data.class, () -> {
            HttpRequest.RequestData data = new HttpRequest.RequestData();
            data.setUrl(API.getMainUrl() + subUrl);
            return data;
        }) {
            @Override
            public void onCompleted(Response<GetNewRequest.Data> response) {
                result.set(response);
            }
        }.request();
    }

    @Test
    public void aTokenRequestDeliversAnswersAndFailures() {
        AtomicReference<Response<GetNewRequest.Data>> ok = new AtomicReference<>();
        tokenRequest("getNew/1/uid", ok);
        waitFor("answer", () -> ok.get() != null);
        assertEquals(20, ok.get().body.getData().comicList.size());

        AtomicReference<Response<GetNewRequest.Data>> failed = new AtomicReference<>();
        // A path the server does not serve ends with the type FAILED rather than an OK answer.
        tokenRequest("getNothing/1", failed);
        waitFor("failure", () -> failed.get() != null);
        assertEquals(ResponseType.FAILED, failed.get().type);
    }

    @Test
    public void aRequestTheServerRefusesFails() {
        AtomicReference<Response<GetPictureRequest.Data>> result = new AtomicReference<>();
        API.getPicture(9999, result::set);
        waitFor("answer", () -> result.get() != null);
        assertEquals(ResponseType.FAILED, result.get().type);
        assertFalse(result.get().isPresent());
    }

    @Test
    public void aCancelledRequestEndsCancelledAndCannotBeCancelledTwice() {
        AtomicReference<Response<GetNewRequest.Data>> result = new AtomicReference<>();
        RequestCall call = API.getNew(1, "uid", result::set);
        // cancel returns true the first time. The listener still receives a Response, typed
        // CANCELED, and the call does not count as completed.
        assertTrue(call.cancel());
        assertTrue(call.isCanceled());
        waitFor("answer", () -> result.get() != null);
        assertEquals(ResponseType.CANCELED, result.get().type);
        assertFalse(call.isCompleted());

        AtomicReference<Response<GetNewRequest.Data>> done = new AtomicReference<>();
        RequestCall completed = API.getNew(1, "uid", done::set);
        waitFor("answer", () -> done.get() != null);
        assertEquals(ResponseType.OK, done.get().type);
        assertTrue(completed.isCompleted());
        // Once a call has completed, cancel returns false.
        assertFalse("a finished call is not cancelled", completed.cancel());
    }

    @Test
    public void errorCodesAndBodiesThatAreNotJsonAreNotPresent() {
        HttpResponse maintenance = new HttpResponse();
        maintenance.type = ResponseType.OK;
        maintenance.result = "{\"response\":400,\"message\":\"Maintenance\",\"data\":null}";
        // A body with response code 400 and a message parses into an error body; isPresent is
        // false because data is null.
        Response<GetNewRequest.Data> response = API.toResponse(GetNewRequest.Data.class, maintenance);
        assertTrue(response.body.isError());
        assertEquals("Maintenance", response.body.getMessage());
        assertFalse(response.isPresent());

        HttpResponse html = new HttpResponse();
        html.type = ResponseType.OK;
        html.result = "<html>Bad gateway</html>";
        // Text that is not JSON keeps the HTTP type OK but leaves body null, so callers must check
        // isPresent rather than the type.
        response = API.toResponse(GetNewRequest.Data.class, html);
        assertEquals(ResponseType.OK, response.type);
        assertNull(response.body);
        assertFalse(response.isPresent());
    }
}
