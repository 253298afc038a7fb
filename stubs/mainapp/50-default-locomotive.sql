-- The main app's default locomotive (setting DefaultLocomotive, the locomotive's dictionary id): the locomotive
-- taken over in the open TOL document of 20-dictionaries.sql. The brake-test card offers it as the test's traction
-- vehicle.
INSERT INTO Settings VALUES ('DefaultLocomotive', 'EU07-1001');
