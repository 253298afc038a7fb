-- The business server's address (ServerAddress), read by the app's online searches and downloads. It stays
-- empty here: the start and the tests put the address of the business-server stand-in (stubs/server) in it.
INSERT INTO Settings VALUES ('ServerAddress', '');
