/*
 * Backs two SQLite tables, categoryClass and courseBean, by supplying an open helper, an object
 * built from the table names, a bulk clear, and lazily created DAO instances. createOpenHelper()
 * builds a callback tagged with schema version 6. That callback describes each expected table
 * column by column and compares the description with the one read from the open database, stopping
 * at the first table that differs. The two table names appear in the callback,
 * createInvalidationTracker() and clearAllTables(), and must stay in step across all three. The
 * DAO getters share the instance lock and keep their results in volatile fields.
 */
package com.renvabex.reusemodule.db;

import android.content.Context;

import app.core.reuse.dao.category.CategoryClassDao_Impl;
import app.core.reuse.dao.course.CourseDao_Impl;

import c.s.h_2;
import c.s.j_2;
import c.u.a.c_2;

import com.renvabex.reusemodule.db.categoryClass.CategoryClassDao;
import com.renvabex.reusemodule.db.course.CourseDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDaoBase_Impl extends AppDaoBase {
  public static final int DEFAULT_ZERO;

  /**
   * Written once under the instance lock in categoryClassDao(). It is volatile so a thread reading
   * it outside the lock sees a fully built object.
   */
  public volatile CategoryClassDao _categoryClassDao;

  public volatile CourseDao _courseDao;

  static {
    DEFAULT_ZERO = 0;
  }

  @Override
  public c_2 createOpenHelper(final c.s.c_2 config) {
    // Schema version 6; the callback checks the on-disk tables against the expected layout.
    final j_2 _openCallback = new j_2(config, new j_2.a(6) {
      @Override
      public j_2.b a(c.u.a.b db) {
        // Expected columns for categoryClass: cId is the only entry whose fourth argument is 1,
        // and userId is the only one whose third argument is false. Any change to the entity's
        // columns has to be mirrored here, or the equality check below fails.
        final HashMap<String, c.s.p.c_2.a> _columnsCategoryClass = new HashMap<String, c.s.p.c_2.a>(5);
        _columnsCategoryClass.put("id", new c.s.p.c_2.a("id", "TEXT", true, 0, null, 1));
        _columnsCategoryClass.put("name", new c.s.p.c_2.a("name", "TEXT", true, 0, null, 1));
        _columnsCategoryClass.put("type", new c.s.p.c_2.a("type", "INTEGER", true, 0, null, 1));
        _columnsCategoryClass.put("userId", new c.s.p.c_2.a("userId", "INTEGER", false, 0, null, 1));
        _columnsCategoryClass.put("cId", new c.s.p.c_2.a("cId", "INTEGER", true, 1, null, 1));
        final HashSet<c.s.p.c_2.b> _foreignKeysCategoryClass = new HashSet<c.s.p.c_2.b>(0);
        final HashSet<c.s.p.c_2.d_2> _indicesCategoryClass = new HashSet<c.s.p.c_2.d_2>(0);
        final c.s.p.c_2 _infoCategoryClass = new c.s.p.c_2("categoryClass", _columnsCategoryClass, _foreignKeysCategoryClass, _indicesCategoryClass);
        // The description read from db is compared with equals(). On any difference the callback
        // returns a false result whose message holds both descriptions, and courseBean is never
        // checked.
        final c.s.p.c_2 _existingCategoryClass = c.s.p.c_2.a(db, "categoryClass");
        if (!_infoCategoryClass.equals(_existingCategoryClass)) {
          return new j_2.b(false, "categoryClass(com.renvabex.reusemodule.db.categoryClass.CategoryClassBean).\n"
                  + " Expected:\n" + _infoCategoryClass + "\n"
                  + " Found:\n" + _existingCategoryClass);
        }
        // courseBean follows the same pattern with seventeen columns. Here only userId and cId
        // pass true as the third argument, and cId is again the sole column with 1 in the fourth.
        final HashMap<String, c.s.p.c_2.a> _columnsCourseBean = new HashMap<String, c.s.p.c_2.a>(17);
        _columnsCourseBean.put("id", new c.s.p.c_2.a("id", "TEXT", false, 0, null, 1));
        _columnsCourseBean.put("title", new c.s.p.c_2.a("title", "TEXT", false, 0, null, 1));
        _columnsCourseBean.put("subtitle", new c.s.p.c_2.a("subtitle", "TEXT", false, 0, null, 1));
        _columnsCourseBean.put("img", new c.s.p.c_2.a("img", "TEXT", false, 0, null, 1));
        _columnsCourseBean.put("catId", new c.s.p.c_2.a("catId", "TEXT", false, 0, null, 1));
        _columnsCourseBean.put("sectionNum", new c.s.p.c_2.a("sectionNum", "INTEGER", false, 0, null, 1));
        _columnsCourseBean.put("studyNum", new c.s.p.c_2.a("studyNum", "INTEGER", false, 0, null, 1));
        _columnsCourseBean.put("isEnd", new c.s.p.c_2.a("isEnd", "INTEGER", false, 0, null, 1));
        _columnsCourseBean.put("isLearnIn", new c.s.p.c_2.a("isLearnIn", "INTEGER", false, 0, null, 1));
        _columnsCourseBean.put("isLearnOut", new c.s.p.c_2.a("isLearnOut", "INTEGER", false, 0, null, 1));
        _columnsCourseBean.put("percent", new c.s.p.c_2.a("percent", "REAL", false, 0, null, 1));
        _columnsCourseBean.put("certificateId", new c.s.p.c_2.a("certificateId", "INTEGER", false, 0, null, 1));
        _columnsCourseBean.put("buyNum", new c.s.p.c_2.a("buyNum", "INTEGER", false, 0, null, 1));
        _columnsCourseBean.put("price", new c.s.p.c_2.a("price", "INTEGER", false, 0, null, 1));
        _columnsCourseBean.put("buyStatus", new c.s.p.c_2.a("buyStatus", "INTEGER", false, 0, null, 1));
        _columnsCourseBean.put("userId", new c.s.p.c_2.a("userId", "INTEGER", true, 0, null, 1));
        _columnsCourseBean.put("cId", new c.s.p.c_2.a("cId", "INTEGER", true, 1, null, 1));
        final HashSet<c.s.p.c_2.b> _foreignKeysCourseBean = new HashSet<c.s.p.c_2.b>(0);
        final HashSet<c.s.p.c_2.d_2> _indicesCourseBean = new HashSet<c.s.p.c_2.d_2>(0);
        final c.s.p.c_2 _infoCourseBean = new c.s.p.c_2("courseBean", _columnsCourseBean, _foreignKeysCourseBean, _indicesCourseBean);
        final c.s.p.c_2 _existingCourseBean = c.s.p.c_2.a(db, "courseBean");
        if (!_infoCourseBean.equals(_existingCourseBean)) {
          return new j_2.b(false, "courseBean(com.renvabex.reusemodule.db.course.CourseBean).\n"
                  + " Expected:\n" + _infoCourseBean + "\n"
                  + " Found:\n" + _existingCourseBean);
        }
        // Reached only when both tables match their expected descriptions.
        return new j_2.b(true, null);
      }
    }, "7f0e034cb5cf2821afd91d021f47881b", "40aa2926dbaf3e20335d292e24743e6f");
    // The context check runs after the callback is built but before the helper is constructed, so
    // a missing context fails with IllegalArgumentException and nothing is opened.
    final Context _context = config.b;
    final String _name = config.c;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final c.u.a.g.c_2 _factory = (c.u.a.g.c_2) config.a;
    return new c.u.a.g.b(_context, _name, _openCallback, false);
  }

  @Override
  public h_2 createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These are the same two table names that the open callback checks and clearAllTables()
    // empties.
    return new h_2(this, _shadowTablesMap, _viewTables, "categoryClass","courseBean");
  }

  @Override
  public void clearAllTables() {
    // This check runs before the database is touched. Both deletes share one transaction, so if
    // either throws, neither is marked successful.
    super.assertNotMainThread();
    final c.u.a.b _db = super.getOpenHelper().s();
    try {
      super.beginTransaction();
      _db.g("DELETE FROM `categoryClass`");
      _db.g("DELETE FROM `courseBean`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.u("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.l()) {
        _db.g("VACUUM");
      }
    }
  }

  @Override
  public CategoryClassDao categoryClassDao() {
    // Double-checked creation: the unlocked read serves the common case. The second check inside
    // synchronized(this) stops two threads that both saw null from building two DAOs.
    if (_categoryClassDao != null) {
      return _categoryClassDao;
    } else {
      synchronized(this) {
        if(_categoryClassDao == null) {
          _categoryClassDao = new CategoryClassDao_Impl(this);
        }
        return _categoryClassDao;
      }
    }
  }

  @Override
  public CourseDao courseDao() {
    // Same pattern as categoryClassDao(), sharing the lock on this, so creating one DAO briefly
    // blocks creating the other.
    if (_courseDao != null) {
      return _courseDao;
    } else {
      synchronized(this) {
        if(_courseDao == null) {
          _courseDao = new CourseDao_Impl(this);
        }
        return _courseDao;
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Both DAOs are registered with empty lists, so neither declares a type converter.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CategoryClassDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CourseDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public List<c.s.o.b> getAutoMigrations(
      Map<Class<? extends c.s.o.a>, c.s.o.a> autoMigrationSpecs) {
    // No automatic migrations are declared, and the required spec set below is likewise empty.
    return Arrays.asList(new c.s.o.b[0]);
  }

  @Override
  public Set<Class<? extends c.s.o.a>> getRequiredAutoMigrationSpecs(
      ) {
    final HashSet<Class<? extends c.s.o.a>> _autoMigrationSpecsSet = new HashSet<Class<? extends c.s.o.a>>();
    return _autoMigrationSpecsSet;
  }
}
