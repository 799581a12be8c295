/*
 * Builds the form body for a meeting. Start and finish can be sent as one value or as separate
 * date and time parts. The subject and message go under item attributes, alongside a location name
 * and the participant list.
 */
package com.galvotor.api.forms;

import com.galvotor.api.dto.MeetingParticipantDTO;

import java.util.List;

public class MeetingForm extends BaseForm {

    public void setStart(String value) {
        addField("meeting[start]", value);
    }

    public void setStartDate(String value) {
        addField("meeting[start_date]", value);
    }

    public void setStartTime(String value) {
        addField("meeting[start_time]", value);
    }

    public void setFinish(String value) {
        addField("meeting[finish]", value);
    }

    public void setFinishDate(String value) {
        addField("meeting[finish_date]", value);
    }

    public void setFinishTime(String value) {
        addField("meeting[finish_time]", value);
    }

    public void setSubject(String value) {
        addField("meeting[item_attributes][display_value]", value);
    }

    public void setMessage(String value) {
        addField("meeting[item_attributes][article_attributes][content]", value);
    }

    /**
     * Explicit indexes keep each participant's id, type and state together; for example, two
     * participants give meeting[participants][0][id] through [0][state], then [1][id] through
     * [1][state]. An empty list adds nothing, and a null list throws.
     */
    public void setParticipants(List<MeetingParticipantDTO> participants) {
        for (int i = 0; i < participants.size(); i++) {
            MeetingParticipantDTO p = participants.get(i);
            addField("meeting[participants][" + i + "][id]", p.id);
            addField("meeting[participants][" + i + "][type]", p.type);
            addField("meeting[participants][" + i + "][state]", p.state);
        }
    }

    public void setLocationName(String value) {
        addField("meeting[location_attributes][name]", value);
    }
}
