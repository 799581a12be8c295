package com.galvotor.api.dto;

/**
 * Data holder for one participant of a meeting: its id, type and state.
 */
public class MeetingParticipantDTO {

    public long id;
    public String type;
    public String state;
}
