/*
 * Builds a form carrying a meeting id, a start value and the meeting's participants.
 */
package com.galvotor.api.forms;

import com.galvotor.api.dto.MeetingParticipantDTO;

import java.util.List;

public class ScheduleAvailabilityForm extends BaseForm {

    public void setMeetingId(Long id) {
        // The boxed Long unboxes into the long overload, so a null id throws NullPointerException.
        addField("meeting[id]", id);
    }

    public void setStartDate(String date) {
        addField("start", date);
    }

    public void setParticipants(List<MeetingParticipantDTO> participants) {
        // Unlike MeetingForm, these fields use empty brackets with no index, so each participant's
        // id, type and state are grouped only by the order they are sent.
        for (int i = 0; i < participants.size(); i++) {
            MeetingParticipantDTO p = participants.get(i);
            addField("meeting[participants][][id]", p.id);
            addField("meeting[participants][][type]", p.type);
            addField("meeting[participants][][state]", p.state);
        }
    }
}
