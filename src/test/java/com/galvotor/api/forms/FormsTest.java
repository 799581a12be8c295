/*
 * Unit tests of the request forms, checking the exact name and value of each field or part they
 * produce, in order. Plain forms are read through fields, which casts the body to an OkHttp
 * FormBody; multipart forms are read through parts, which writes each part's body into a buffer
 * and rebuilds its name and file name from the Content-Disposition header. participant builds the
 * meeting participant records used by the meeting and availability forms.
 */
package com.galvotor.api.forms;

import static org.junit.Assert.assertEquals;

import com.galvotor.api.dto.MeetingParticipantDTO;

import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;

public class FormsTest {

    @Test
    public void userFormSendsProfileCredentialsAddressAndPhone() {
        UserForm form = new UserForm();
        form.setFirstName("Ann");
        form.setEmail("ann@example.com");
        form.setPassword("old");
        // Setting the password twice keeps both values as separate fields, while getPassword
        // returns only the last one.
        form.setPassword("new");
        form.setCity("Oslo");
        // Address and phone fields go under index 0 of their nested attribute lists.
        form.setCellNumber("555");
        assertEquals(List.of("user[first_name]=Ann",
                "user[mapbuzz_auth_attributes][email]=ann@example.com",
                "user[mapbuzz_auth_attributes][password]=old",
                "user[mapbuzz_auth_attributes][password]=new",
                "user[account_attributes][addresses_attributes][0][city]=Oslo",
                "user[item_attributes][phones_attributes][0][cell_number]=555"), fields(form));
        assertEquals("new", form.getPassword());
    }

    @Test
    public void postFormSendsFieldsSharingOptionsAndAttachment() throws IOException {
        PostForm form = new PostForm();
        form.setAboutId(7);
        form.setContent("Hi");
        form.setSharingOptions(List.of(1L, 2L));
        // A file part carries its file name; in the expected list it shows as the name, a space,
        // then the file name.
        form.setAttachment("slides.pdf", RequestBody.create(MediaType.get("application/pdf"), "PDF"));
        // The delete flag is sent as value 1 even with an attachment set.
        form.setDeleteAttachment();
        assertEquals(List.of("post[about_attributes][id]=7",
                "post[item_attributes][article_attributes][content]=Hi",
                "post[sharing_options][]=1",
                "post[sharing_options][]=2",
                "post[attachment] slides.pdf=PDF",
                "post[delete_attachment]=1"), parts(form));
    }

    @Test
    public void itemIconFormSendsTheIconAsTestPng() throws IOException {
        ItemIconForm form = new ItemIconForm();
        form.setId(3);
        form.setType("user");
        form.setPhoto(RequestBody.create(MediaType.get("image/png"), "PNG"));
        // No file name is passed to setPhoto, yet the icon part is expected under the file name
        // test.png.
        assertEquals(List.of("id=3", "type=user", "icon[file] test.png=PNG"), parts(form));
    }

    @Test
    public void nativeAppFormSendsItsFields() throws IOException {
        NativeAppForm form = new NativeAppForm();
        form.setLink("https://conference.example/db");
        form.setVersion("12");
        form.setRoleId(4);
        form.setExpo("yes");
        assertEquals(List.of("native_app_db[link]=https://conference.example/db",
                "native_app_db[version]=12",
                "native_app_db[roleId]=4",
                "native_app_db[expo]=yes"), parts(form));
    }

    @Test
    public void commentFormSetsBothFieldsOfEachPair() {
        CommentForm form = new CommentForm();
        form.setAboutUser(5);
        // Each setter writes two fields, an id and a fixed type: user for the about pair,
        // exhibitor for the account pair.
        form.setExhibitorAsContextAccount(9);
        assertEquals(List.of("about[id]=5", "about[type]=user", "account[id]=9",
                "account[type]=exhibitor"), fields(form));
    }

    @Test
    public void messageFormSendsSubjectBodyAndRecipients() {
        MessageForm form = new MessageForm();
        form.setSubject("Booth");
        form.setBody("See you");
        form.setToUserId(2);
        form.setToExhibitorId(3);
        assertEquals(List.of("message[subject]=Booth", "message[body]=See you",
                "message[to_user_id]=2", "message[to_exhibitor_id]=3"), fields(form));
    }

    @Test
    public void meetingFormIndexesEachParticipant() {
        MeetingForm form = new MeetingForm();
        form.setStart("2026-05-01T10:00");
        form.setFinish("2026-05-01T11:00");
        form.setSubject("Demo");
        form.setMessage("Agenda");
        // Participants get explicit indexes 0, 1 and so on in list order, with three fields each:
        // id, type and state.
        form.setParticipants(List.of(participant(1, "user", "accepted"), participant(2, "exhibitor", "pending")));
        assertEquals(List.of("meeting[start]=2026-05-01T10:00",
                "meeting[finish]=2026-05-01T11:00",
                "meeting[item_attributes][display_value]=Demo",
                "meeting[item_attributes][article_attributes][content]=Agenda",
                "meeting[participants][0][id]=1",
                "meeting[participants][0][type]=user",
                "meeting[participants][0][state]=accepted",
                "meeting[participants][1][id]=2",
                "meeting[participants][1][type]=exhibitor",
                "meeting[participants][1][state]=pending"), fields(form));
    }

    @Test
    public void scheduleAvailabilityFormSendsParticipantsInOrder() {
        ScheduleAvailabilityForm form = new ScheduleAvailabilityForm();
        form.setMeetingId(4L);
        form.setStartDate("2026-05-01");
        // Unlike the meeting form, participants here use empty brackets, so only their order ties
        // each id to its type and state.
        form.setParticipants(List.of(participant(1, "user", "accepted"), participant(2, "exhibitor", "pending")));
        assertEquals(List.of("meeting[id]=4", "start=2026-05-01",
                "meeting[participants][][id]=1",
                "meeting[participants][][type]=user",
                "meeting[participants][][state]=accepted",
                "meeting[participants][][id]=2",
                "meeting[participants][][type]=exhibitor",
                "meeting[participants][][state]=pending"), fields(form));
    }

    @Test
    public void checkInFormSendsLocationAndTime() {
        CheckInForm form = new CheckInForm();
        form.setLocationId(6);
        form.setLocationType("booth");
        form.setCreatedOn("2026-05-01T09:00");
        assertEquals(List.of("check_in[location_attributes][id]=6",
                "check_in[location_attributes][type]=booth",
                "check_in[item_attributes][created_on]=2026-05-01T09:00"), fields(form));
    }

    @Test
    public void noteFormSendsAboutAndContent() {
        NoteForm form = new NoteForm();
        form.setAboutId(8);
        form.setAboutType("poster");
        form.setContent("Ask about results");
        assertEquals(List.of("note[about_attributes][id]=8",
                "note[about_attributes][type]=poster",
                "note[item_attributes][article_attributes][content]=Ask about results"), fields(form));
    }

    private static MeetingParticipantDTO participant(long id, String type, String state) {
        MeetingParticipantDTO participant = new MeetingParticipantDTO();
        participant.id = id;
        participant.type = type;
        participant.state = state;
        return participant;
    }

    /** The form's fields as name=value, in the order they were added. */
    private static List<String> fields(BaseForm form) {
        // The cast throws ClassCastException if a form builds any other body type.
        FormBody body = (FormBody) form.getBody();
        List<String> fields = new ArrayList<>();
        for (int i = 0; i < body.size(); i++) {
            fields.add(body.name(i) + "=" + body.value(i));
        }
        return fields;
    }

    /** Each part as name=content, or as name filename=content for a file part. */
    private static List<String> parts(BaseMultipartForm form) throws IOException {
        List<String> parts = new ArrayList<>();
        for (MultipartBody.Part part : ((MultipartBody) form.getBody()).parts()) {
            Buffer content = new Buffer();
            // writeTo copies the part's bytes into the buffer so they can be read back as UTF-8
            // text.
            part.body().writeTo(content);
            String disposition = part.headers().get("Content-Disposition");
            // Example: form-data; name="post[attachment]"; filename="slides.pdf" becomes
            // post[attachment] slides.pdf; without a file name $3 is empty, the trailing space is
            // trimmed and only the name is left.
            parts.add(disposition.replaceAll("form-data; name=\"(.*?)\"(; filename=\"(.*)\")?", "$1 $3").trim()
                    + "=" + content.readUtf8());
        }
        return parts;
    }
}
