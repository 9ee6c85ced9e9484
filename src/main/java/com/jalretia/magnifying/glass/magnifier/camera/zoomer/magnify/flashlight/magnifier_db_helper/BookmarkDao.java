/*
 * Declares the bookmark-table operations: insert, update, delete a TranslationEntry, list all, and
 * delete a row by its id.
 */
package com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_db_helper;

import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_models.TranslationEntry;

import java.util.List;

public interface BookmarkDao {


    void insertSingle(TranslationEntry mymodel);

    void updateSingle(TranslationEntry mymodel);

    void deleteSingle(TranslationEntry mymodel);

    List<TranslationEntry> getAll();

    void deleteById(long clickedId);
}
