package com.nortezo.bg_task;

/**
 * Posts a video's discussion entries (a JSON array) as InsertOrUpdateTask posts its rows, to the
 * server that answers RequestGetDocumentDiscussion, under the matching save name.
 */
public class SaveDocumentDiscussion extends InsertOrUpdateTask {

    @Override
    protected String url() {
        return "https://service14.backend.example/api/Response/RequestSaveDocumentDiscussion/000001";
    }
}
