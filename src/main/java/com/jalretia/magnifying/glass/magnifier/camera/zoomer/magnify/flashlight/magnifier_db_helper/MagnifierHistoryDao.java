/*
 * Declares the operations on SavedTranslation records: reading all or one by id, inserting,
 * updating, deleting an entity, and deleting by a long id.
 */
package com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_db_helper;

import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_models.SavedTranslation;

import java.util.List;

public interface MagnifierHistoryDao {

    List<SavedTranslation> getAll();

    void deleteById(long id);

    SavedTranslation getById(long id);

    void insertSingle(SavedTranslation model);

    void updateSingle(SavedTranslation model);

    void deleteSingle(SavedTranslation model);
}
